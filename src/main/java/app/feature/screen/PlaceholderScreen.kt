/*
 * ContentSlot implementation whose render composes only a CartContainer and passes it no
 * arguments.
 */
package app.feature.screen

import androidx.compose.runtime.Composable
import app.cart.ui2.CartContainer
import ui.contract.ContentSlot

class PlaceholderScreen : ContentSlot {

  @Composable
  override fun render() {
    CartContainer(
    )
  }
}
