/*
 * Sends a cart change to the repository and reports the result through updateCartState, with the
 * request's product id and quantity either way. Only on success does it add the loyalty item to
 * the temporary list and refresh the widgets.
 */
package app.loyalty5

import app.errors.getDisplayMessage
import util.ValueUtils
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty

suspend fun LoyaltyViewModel.addSuperCart(
    cartRequest: ChangeCartParam,
    loyaltyItem: Loyalty
) {
    // The call suspends until a Result returns, and a failure posts only Fail with the exception's
    // display message.
    val updateCartResult = cartRepository.updateCart(cartRequest, "")
    updateCartResult.fold(
        onSuccess = { data ->
            updateCartState.postValue(
                UpdateCartResult.Success(
                    ValueUtils.orZero(cartRequest.productId),
                    ValueUtils.orZero(cartRequest.productQuantity)
                )
            )
            addLoyaltyTemporaryItem(loyaltyItem)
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
