package app.order.detail

import app.state.results.ChatListState

/**
 * Failure sets refundListState to Fail; success stores the eligibility result in chatCsState.
 */
suspend fun CheckRefundEligibilityCoroutine(viewModel: OrderDetailViewModel, orderId: Int) {
	val result = viewModel.refundRepository.getRefundEligibility(orderId)
	result.exceptionOrNull()
			?.let {
				viewModel.refundListState.value = ChatListState.Fail(it.message.orEmpty())
			} ?: run {
		// Cannot throw here, since exceptionOrNull returned null.
		val data = result.getOrThrow()
		viewModel.chatCsState.value = data
	}
}
