package app.loyalty5

import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.response.Loyalty
import app.errors.getDisplayMessage
import app.utils.orDefault

suspend fun LoyaltyViewModel.addCart(
    param: ChangeCartParam, loyalty: Loyalty
) {
    cartRepository.addCart(param).onSuccess {

        tierState.k(
            UpdateCartResult.Success(
                skuNo = param.productId.orDefault(),
                quantity = param.productQuantity.orDefault()
            )
        )

        // The cart result is reported first. Then loyalty is synced and widgets refresh without a
        // loading indicator.
        syncLoyaltyToCart(loyalty)
        getAllWidget(showLoading = false)

    }.onFailure {
        // On failure nothing is synced or refreshed.
        tierState.k(
            UpdateCartResult.Failure(
                skuNo = param.productId.orDefault(),
                quantity = param.productQuantity.orDefault(),
                message = it.getDisplayMessage()
            )
        )
    }
}
