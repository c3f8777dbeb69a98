/*
 * Fetches one page of 20 section entries for a tab and the customer's address id, then sets
 * productDetailState to Success with the result, or to Idle on failure.
 */
package app.analytics3

import app.home.state.ProductsState

class GetTabbingDataCoroutine(private val viewModel: DynamicLandingPageViewModel, private val tabId: Int) {
    suspend fun run() {

        viewModel.dynamicLandingPageRepository.fetchLandingPageSections(tabId, viewModel.getCustomerAddressId(), size = 20).onSuccess {

            viewModel.productDetailState.value = ProductsState.Success(it)

        }.onFailure {
            viewModel.productDetailState.value = ProductsState.Idle
        }
    }
}
