package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.orderdata.model.RefundEligibilityDataModel

/**
 * Refund eligibility check of a tipping review: loading before the first check, the initial state
 * while a check runs, the backend's answer on success, and failure when the call fails.
 */
sealed class RefundEligibilityState {
    object LoadingEligibilityState : RefundEligibilityState()
    object FailureState : RefundEligibilityState()
    object InitialState : RefundEligibilityState()
    data class Success(val refundEligibility: RefundEligibilityDataModel) : RefundEligibilityState()
}
