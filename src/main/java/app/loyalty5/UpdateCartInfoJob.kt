package app.loyalty5

import app.errors.getDisplayMessage

/** Refetches the cart into the reward list: its lines and the coins they take (as UpdateCartJob does after a change). */
internal class UpdateCartInfoJob(private val viewModel: ProductListViewModel) {
    suspend fun run() {
        viewModel.cartRepository.getCartInfo(viewModel.customerId, 0, 0, "", false, false)
            .onSuccess { cartInfo ->
                viewModel.cartInfoState.postValue(CartResult.Success(cartInfo))
                viewModel.cartCountState.postValue(cartInfo.totalPriceAstroCoin)
            }.onFailure {
                viewModel.cartInfoState.postValue(CartResult.Fail(it.getDisplayMessage()))
            }
    }
}
