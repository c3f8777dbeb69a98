/*
 * Deletes one item with the third repository flag set true, then sets _orderOperationResult to
 * Unspecified on failure or Done on success.
 */
package app.cart.presentation

import app.errors.getDisplayMessage
import kotlinx.coroutines.delay

/**
 * Continuation of [SuperCartViewModel.deleteCartItem].
 */
internal suspend fun SuperCartViewModel.`deleteCartItemContinuation`(
    itemId: Int,
    quantity: Int,
    removeCartGift: Boolean,
    checkLoyaltyApplied: Boolean,
) {
    val deleteCart = cartRepository.deleteCartItem(
        itemId,
        quantity,
        true,
        removeCartGift,
        checkLoyaltyApplied
    )
    deleteCart.onFailure {
        it.getDisplayMessage()
        _orderOperationResult.value = ScreenState.Unspecified()
    }.onSuccess {
        _orderOperationResult.value = ScreenState.Done
        // The refresh starts before the three-second wait, so the cart updates while Done still
        // shows.
        refreshCart()
        delay(3000L)
        _orderOperationResult.value = ScreenState.Loading
    }
}
