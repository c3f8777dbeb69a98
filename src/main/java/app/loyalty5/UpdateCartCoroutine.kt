/*
 * Applies a cart change, posting the product id and quantity to updateCartState on either outcome.
 * On success it brings the temporary loyalty list in line with the new quantity, then calls
 * getAllWidget(false). On failure the list is left alone.
 */
package app.loyalty5

import app.errors.getDisplayMessage
import util.ValueUtils
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty

suspend fun LoyaltyViewModel.updateCart(cartRequest: ChangeCartParam, loyaltyItem: Loyalty) {
    val result = cartRepository.updateCart(cartRequest, "")
    result.fold(
        onSuccess = { data ->
            updateCartState.postValue(
                UpdateCartResult.Success(
                    ValueUtils.orZero(cartRequest.productId),
                    ValueUtils.orZero(cartRequest.productQuantity)
                )
            )
            if (cartRequest.productQuantity == null || cartRequest.productQuantity != 0) {
                // A null or nonzero quantity lands here. For example, quantity 2 passes 2, and
                // null passes ValueUtils.orZero of null.
                updateLoyaltyTemporaryItem(
                    loyaltyItem, ValueUtils.orZero(cartRequest.productQuantity)
                )
            } else {
                // Only an explicit quantity of 0 removes the item.
                removeLoyaltyTemporaryItem(loyaltyItem)
            }

            getAllWidget(false)
        },
        onFailure = { exception ->
            updateCartState.postValue(
                UpdateCartResult.Fail(
                    ValueUtils.orZero(cartRequest.productId),
                    ValueUtils.orZero(cartRequest.productQuantity),
                    exception.getDisplayMessage()
                )
            )
        })
}
