package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import app.material.g5
import order.detail.OrderDetailDataUiModel

// Once the sheet is hidden, submits a pending refund comment or resets the state.
internal suspend fun TippingSubmitCoroutine(
    sheetState: g5,
    tippingItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    techReportItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    activity: TippingActivity,
    tippingState: MutableState<TippingState>,
    ratingValue: MutableState<Int>,
    orderDetailState: MutableState<OrderDetailDataUiModel?>,
    customReportText: MutableState<String>
) {
    // Nothing happens while e() returns true; the branch below runs only when it returns false.
    if (!sheetState.e()) {
        // Refund submits and leaves tippingState unchanged; any other state is reset to Idle.
        when (tippingState.value) {
            is TippingState.Refund -> {
                // A rating of 5 or more picks tippingItems; 4 or lower picks techReportItems.
                val list = if (ratingValue.value > 4) {
                    tippingItems
                } else {
                    techReportItems
                }
                val message = activity.buildReportMessage(
                    ratingValue = ratingValue.value,
                    orderDetail = orderDetailState.value,
                    reviewItems = list,
                    customReportText = customReportText.value
                )
                activity.submitComment(
                    orderDetail = orderDetailState.value,
                    message = message
                )
            }
            else -> tippingState.value = TippingState.Idle
        }
    }
}
