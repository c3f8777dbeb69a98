/*
 * Checks whether an order qualifies for a refund. It resets paymentRuleTippingState to
 * InitialState, then sends each text review's id and comment to the repository. It stores Success
 * with the result, or FailureState if the call fails.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.orderdata.network.request.CommentItem
import com.fendavel.shop.data.orderdata.network.request.RefundEligibilityRequest
import order.detail.OrderDetailDataUiModel
import util.orZero as toCommentId

internal suspend fun TippingFetchRefundEligibilityCoroutine(
    orderId: Int,
    techReportItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    viewModel: TippingViewModel
) {
    // Reset first, so that while the request is pending, observers see InitialState rather than a
    // Success or FailureState left over from an earlier check.
    viewModel.paymentRuleTippingState.value =
        RefundEligibilityState.InitialState
    val request = RefundEligibilityRequest(
        techReportItems.map {
            CommentItem(
                it.id.toCommentId(),
                it.comment.orEmpty()
            )
        }
    )
    viewModel.tippingRepository.checkRefundEligibility(
        orderId,
        request
    ).onSuccess {
        viewModel.paymentRuleTippingState.value = RefundEligibilityState.Success(it)
    }.onFailure {
        viewModel.paymentRuleTippingState.value = RefundEligibilityState.FailureState
    }
}
