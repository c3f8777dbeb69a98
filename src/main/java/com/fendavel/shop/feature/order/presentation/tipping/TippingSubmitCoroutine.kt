/*
 * Works alongside TippingStateCoroutine, which shows the sheet for each non-Idle state. Once the
 * sheet is hidden again, a Refund becomes a comment built from the rating, the order detail, a
 * review list and the custom text. All MutableState values are read at call time, so the latest
 * rating and text are used.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import order.detail.OrderDetailDataUiModel

// Once the sheet is hidden, submits a pending refund comment or resets the state.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun TippingSubmitCoroutine(
    sheetState: ModalBottomSheetState,
    tippingItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    techReportItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    activity: TippingActivity,
    tippingState: MutableState<TippingState>,
    ratingValue: MutableState<Int>,
    orderDetailState: MutableState<OrderDetailDataUiModel?>,
    customReportText: MutableState<String>
) {
    // Nothing happens while the sheet is visible; the branch below runs once it is hidden.
    if (!sheetState.isVisible) {
        // Only the state's type is checked here, and the Refund's own fields are not read. A
        // Closed state falls to the else branch and becomes Idle.
        when (tippingState.value) {
            is TippingState.Refund -> {
                // The rating picks the list: 5 uses tippingItems, while 4 or lower uses
                // techReportItems.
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
                // The same order detail passed to buildReportMessage is sent along with the built
                // message.
                activity.submitComment(
                    orderDetail = orderDetailState.value,
                    message = message
                )
            }
            else -> tippingState.value = TippingState.Idle
        }
    }
}
