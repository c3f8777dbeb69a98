/*
 * Sets the view model's form state to EmptyState while the review is sent through the tipping
 * repository, then replaces it with a new SuccessState on success or a new LoadedState on failure.
 * run must be called from a coroutine.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest

/** Submits the order review and publishes the form state. */
class SubmitOrderReviewCoroutine(
    private val viewModel: TippingViewModel,
    private val orderId: Int,
    private val reviewRequest: OrderReviewRequest,
) {

    suspend fun run() {
        viewModel.tippingFormState.value = TippingLoadState.EmptyState
        viewModel.tippingRepository.submitOrderReview(orderId, reviewRequest)
            .onSuccess { data ->
                viewModel.tippingFormState.value = TippingLoadState.SuccessState()
            }.onFailure { throwable ->
                throwable.message
                // The failure branch puts none of the throwable's details into the form state.
                viewModel.tippingFormState.value = TippingLoadState.LoadedState()
            }
    }
}
