package app.feature.screen

import androidx.compose.runtime.Composable
import app.cart.ui3.CartScreen
import ui.contract.ContentSlot

class PlaceholderScreen : ContentSlot {

  @Composable
  override fun render() {
    // No arguments are passed, so CartScreen runs on its own defaults.
    CartScreen(
    )
  }
}
