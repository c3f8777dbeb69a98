/*
 * Adds a product to the cart through cartRepository and posts the outcome to tierState. Both
 * Success and Fail carry the product id and quantity after orZero, and Fail also carries the
 * error's display message.
 */
package app.loyalty5

import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import app.errors.getDisplayMessage
import util.orZero

suspend fun LoyaltyViewModel.addCart(
    param: ChangeCartParam, loyalty: Loyalty
) {
    cartRepository.addToCart(param, "").onSuccess {

        tierState.postValue(
            UpdateCartResult.Success(
                productId = param.productId.orZero(),
                quantity = param.productQuantity.orZero()
            )
        )

        // This runs only on success: the loyalty item is added first, then widgets are refetched
        // with shouldShowLoading false.
        addLoyaltyTemporaryItem(loyalty)
        getAllWidget(shouldShowLoading = false)

    }.onFailure {
        tierState.postValue(
            UpdateCartResult.Fail(
                productId = param.productId.orZero(),
                quantity = param.productQuantity.orZero(),
                message = it.getDisplayMessage()
            )
        )
    }
}
