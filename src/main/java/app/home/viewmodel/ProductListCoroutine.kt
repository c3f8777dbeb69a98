/*
 * Loads one page of products from the view model's product repository, optionally tied to the
 * customer's saved address, and publishes ProductState.Success or ProductState.Fail into
 * mutableVoucherState.
 */
package app.home.viewmodel

import app.state.ProductState
import util.orZero
import kotlinx.coroutines.CoroutineScope

internal class ProductListCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: DynamicChannelViewModel,
    private val page: Int,
    private val perPage: Int,
    private val isCheckLatestAddress: Boolean,
) {

    internal suspend fun load() {
        // runCatching turns any exception thrown by observeProductCount into a failure, so it
        // lands in the Fail branch instead of propagating.
        scope.runCatching {
            viewModel.productRepository.observeProductCount(
                page,
                perPage,
                if (isCheckLatestAddress == true) {
                    viewModel.userSession.getCustomerAddress()?.locationId.orZero()
                } else {
                    null
                }
            )
        }.fold(
            onSuccess = { products ->
                viewModel.mutableVoucherState.value = ProductState.Success(products)
            },

            onFailure = { throwable ->
                viewModel.mutableVoucherState.value = ProductState.Fail(throwable.message.orEmpty())
            },
        )
    }
}
