/*
 * Deletes an unprocessed cart using the delete request's params and records the result in
 * _cartOperationState. Failures are logged and become AddToCartError, and successes become
 * AddToCartSuccess carrying the returned data, content and updateLoyaltyInCart as showSheet.
 */
package app.cart.presentation

import app.errors.getDisplayMessage
import logging.ErrorLogger
import util.ValueUtils
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.HandleCart

internal suspend fun SuperCartViewModel.`deleteSuperCart`(
    deleted: HandleCart.DeleteCart,
    updateLoyaltyInCart: Boolean,
    content: Content
) {
    val params = deleted.params

    val userCurrentSession = userSession.getCustomerInfo()
    ValueUtils.orDefault(userCurrentSession?.customerId)
    val deleteCart = cartRepository.deleteCartNotProcessed(params, true)
    deleteCart.onFailure {
        ErrorLogger.log(it)
        _cartOperationState.value = AddToCartState2.AddToCartError(it.getDisplayMessage())
    }.onSuccess {
        _cartOperationState.value =
            AddToCartState2.AddToCartSuccess(
                atcData = it,
                showSheet = updateLoyaltyInCart,
                content = content
            )
    }
    // Runs after both branches, so the cart reloads after a failed delete too.
    refreshCart()
}
