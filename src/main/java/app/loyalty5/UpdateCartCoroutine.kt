package app.loyalty5

import app.errors.getDisplayMessage
import util.ValueUtils
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty

suspend fun LoyaltyViewModel.updateCart(cartRequest: ChangeCartParam, loyaltyItem: Loyalty) {
    val result = cartRepository.updateCart(cartRequest)
    // Widgets reload after either loyalty branch. A failed update applies no loyalty change.
    result.fold(
        onSuccess = { data ->
            updateCartState.k(
                UpdateCartResult.Success(
                    ValueUtils.toDisplayValue(cartRequest.productId),
                    ValueUtils.toDisplayValue(cartRequest.productQuantity)
                )
            )
            if (cartRequest.productQuantity == null || cartRequest.productQuantity != 0) {
                // A null quantity counts as non-zero and takes this branch, passed on through
                // toDisplayValue.
                applyLoyaltyWithIndex(
                    loyaltyItem, ValueUtils.toDisplayValue(cartRequest.productQuantity)
                )
            } else {
                // This branch runs only when the requested quantity is exactly 0.
                applyLoyaltyVoucher(loyaltyItem)
            }

            getAllWidget(false)
        },
        onFailure = { exception ->
            updateCartState.k(
                UpdateCartResult.Failure(
                    ValueUtils.toDisplayValue(cartRequest.productId),
                    ValueUtils.toDisplayValue(cartRequest.productQuantity),
                    exception.getDisplayMessage()
                )
            )
        })
}
