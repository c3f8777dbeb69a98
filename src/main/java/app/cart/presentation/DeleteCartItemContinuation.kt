/*
 * Deletes one cart item with the third repository flag false. It sets deliveryStatus to Idle
 * first, then to Unspecified on failure or Done on success.
 */
package app.cart.presentation

import cart.CartViewModel
import app.errors.getDisplayMessage
import kotlinx.coroutines.delay

/**
 * Continuation of [CartViewModel.deleteCartItem].
 */
internal suspend fun CartViewModel.`deleteCartItem`(
    itemId: Int,
    quantity: Int,
    removeCartGift: Boolean,
    checkLoyaltyApplied: Boolean,
) {
    deliveryStatus.value = ScreenState.Idle
    val deleteCart = cartRepository.deleteCartItem(
        itemId,
        quantity,
        false,
        removeCartGift,
        checkLoyaltyApplied
    )
    deleteCart.onFailure {
        it.getDisplayMessage()
        deliveryStatus.value = ScreenState.Unspecified()
    }.onSuccess {
        deliveryStatus.value = ScreenState.Done
        // Done stays for three seconds before deliveryStatus moves to Loading.
        delay(3000L)
        deliveryStatus.value = ScreenState.Loading
    }
}
