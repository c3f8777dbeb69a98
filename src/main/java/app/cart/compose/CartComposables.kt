/*
 * Holds two lazy list item bodies, each a full-width box 256 dp tall: one shows
 * EmptyCategoryState, the other a progress spinner centred in the box.
 */
package app.cart.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui4.EmptyCategoryState
import androidx.compose.material.CircularProgressIndicator

/**
 * Composable item contents for the cart list.
 */
object CartComposables {
  val placeholderItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(256.dp)
    ) {
      EmptyCategoryState()
    }
  }

  val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(256.dp)
    ) {
      // Centring places the spinner in the middle of the reserved 256 dp height rather than at the
      // box's top-left corner.
      CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
  }
}
