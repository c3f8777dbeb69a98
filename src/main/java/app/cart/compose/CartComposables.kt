package app.cart.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui4.EmptyCategoryState
import app.material.s5

/**
 * Composable item contents for the cart list.
 */
object CartComposables {
  /**
   * A fixed 256dp, full-width box, the same size as the divider item.
   */
  val placeholderItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(256.dp)
    ) {
      EmptyCategoryState()
    }
  }

  /**
   * Same 256dp full-width box as the placeholder, with its content centred.
   */
  val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(256.dp)
    ) {
      s5.b(0.0f, 0, 0, 30, 0L, 0L, currentComposer, Modifier.align(Alignment.Center))
    }
  }
}
