/*
 * Handles a submitted review for an order. The review is always sent through the view model; a
 * score under 5 also starts a second coroutine on the same scope and stores the review in
 * reviewState.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import kotlinx.coroutines.launch
import order.detail.OrderDetailDataUiModel.OrderReview
import util.orZero

class ReviewSubmitLambda(
    private val activity: TippingActivity,
    private val reviews: SnapshotStateList<OrderReview.TextReview>,
    private val reviewState: MutableState<OrderReviewRequest?>,
) : (OrderReviewRequest, Int) -> Unit {

    override fun invoke(review: OrderReviewRequest, orderId: Int) {
        val viewModel = activity.viewModel
        // This is launched in viewModelScope, so invoke returns at once and does not wait for the
        // submit before the checks below.
        viewModel.viewModelScope.launch { SubmitOrderReviewCoroutine(viewModel, orderId, review).run() }
        val ratingScore = review.scoreReview.orZero()
        // A score of 4 takes this branch and a 5 does not; scoreReview passes through orZero
        // first.
        if (ratingScore < 5) {
            val refundViewModel = activity.viewModel
            refundViewModel.viewModelScope.launch(
                block = {
                    TippingFetchRefundEligibilityCoroutine(
                        orderId,
                        reviews,
                        refundViewModel,
                    )
                },
            )
            reviewState.value = review
        }
    }
}
