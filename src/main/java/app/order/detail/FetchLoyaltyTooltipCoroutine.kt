/*
 * Loads the loyalty tooltip into the view model's main state: Fail with the error message on
 * failure, otherwise Success with the response's message.
 */
package app.order.detail

import app.state.results.ProductListState

suspend fun FetchLoyaltyTooltipCoroutine(viewModel: OrderDetailViewModel) {
	val result = viewModel.loyaltyRepository.fetchLoyaltyTooltip()
	result.exceptionOrNull()
		?.let {
			viewModel._mainState.value = ProductListState.Fail(it.message.orEmpty())
		} ?: run {
		val data = result.getOrThrow().data.message
		viewModel._mainState.value = ProductListState.Success(data)
	}
}
