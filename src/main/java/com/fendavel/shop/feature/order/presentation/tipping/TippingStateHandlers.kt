package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import order.detail.OrderDetailDataUiModel

/**
 * Once the complaint message has reached the help desk chat (ClosedState), the screen is left the
 * way back leaves it; sending, failure and the initial state keep the screen.
 */
internal fun handleTippingState(activity: TippingActivity, tippingState: State<TippingPaymentState?>) {
    if (tippingState.value is TippingPaymentState.ClosedState) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

/**
 * A successful refund check of the low-rating review the user sent opens the refund sheet for that
 * review; any other result leaves the sheet as it is.
 */
internal fun handleReviewState(
    activity: TippingActivity,
    reviewState: State<RefundEligibilityState>,
    orderDetail: MutableState<OrderDetailDataUiModel?>,
    reviewRequest: MutableState<OrderReviewRequest?>,
    bottomSheetType: MutableState<TippingState>
) {
    val state = reviewState.value
    val review = reviewRequest.value
    if (state is RefundEligibilityState.Success && review != null) {
        bottomSheetType.value = TippingState.Refund(orderDetail.value?.orderId ?: activity.orderId, review, state)
    }
}
