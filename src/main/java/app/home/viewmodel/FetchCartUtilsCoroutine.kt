/*
 * Loads the cart for the current navigation mode's cart type and maps it to a banner state on the
 * view model.
 */
package app.home.viewmodel

import app.state.CartState
import com.fendavel.shop.data.cart.model.CartType

internal suspend fun fetchCartUtils(viewModel: PwpListViewModel) {
    val cartType = if (viewModel.preference.isSuperNavigation()) CartType.SUPER else CartType.INSTANT
    val cartTypeValue = cartType.name
    viewModel.cartRepository.getCartV1(listOf(cartTypeValue), true, null, null, null)
        .onSuccess { result ->
            val targetStore = result.firstOrNull { it.cartType == cartTypeValue } ?: return@onSuccess
            // A matching cart with no items resets the banner to Idle; when no cart matches, the
            // state stays unchanged.
            viewModel.mutableBannerState.value = if (targetStore.cartItems.isEmpty()) {
                CartState.Idle
            } else {
                CartState.ItemAdded(targetStore)
            }
        }
        .onFailure {
            viewModel.mutableBannerState.value = CartState.Cleared
        }
}
