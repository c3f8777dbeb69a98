/*
 * Idle hides the tipping bottom sheet. Refund, which carries the order id, the review request and
 * a successful eligibility result, and Closed both show it.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest

internal sealed class TippingState {
    object Idle : TippingState()
    data class Refund(
        val orderId: Int,
        val review: OrderReviewRequest,
        val eligibility: RefundEligibilityState.Success
    ) : TippingState()

    object Closed : TippingState()
}
