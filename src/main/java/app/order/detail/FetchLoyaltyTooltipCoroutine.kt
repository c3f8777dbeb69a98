package app.order.detail

import app.state.results.ProductListState

/**
 * Failure sets Fail; success publishes only the tooltip field as Success.
 */
suspend fun FetchLoyaltyTooltipCoroutine(viewModel: OrderDetailViewModel) {
	val result = viewModel.loyaltyRepository.fetchTooltip()
	result.exceptionOrNull()
		?.let {
			viewModel.mutableMainState.value = ProductListState.Fail(it.message.orEmpty())
		} ?: run {
		val data = result.getOrThrow().data.tooltip
		viewModel.mutableMainState.value = ProductListState.Success(data)
	}
}
