/*
 * Renders the tipping bottom sheet body according to refundState: a refund sheet for Refund, a
 * payment method sheet for Closed, and nothing for any other state. In the Refund branch, one
 * report message is built from the rating, the current order detail and the message text. That
 * message is then shared by the submit and open-review actions. In the Closed branch, picking a
 * method goes through a handler that holds both selectionState and refundState.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel as PaymentChannelUiModel
import app.order.review.PaymentMethodSheet
import app.order.review.refundContent

@Composable
internal fun ColumnScope.TippingBottomSheetContent(
    manyItemsLayout: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    fewItemsLayout: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    selectionState: MutableState<PaymentChannelUiModel.PaymentChannelItem>,
    activity: TippingActivity,
    refundState: MutableState<TippingState>,
    itemCount: MutableState<Int>,
    selectedOption: MutableState<Int>,
    messageText: State<String>,
    pageIndex: MutableState<OrderDetailDataUiModel?>,
    tipState: State<ReviewSubmitState>,
) {
    when (val sheetState = refundState.value) {
        is TippingState.Refund -> {
            val refundEligibility = sheetState.eligibility.refundEligibility
            val sheetData = refundEligibility.bottomSheet
            // Ratings above 4 use the positive review texts
            val reviewsSource = if (itemCount.value > 4) manyItemsLayout else fewItemsLayout
            // This runs on every recomposition of the Refund branch. For example, with itemCount 5
            // the message draws on manyItemsLayout, and with 4 it draws on fewItemsLayout.
            val reportMessage = activity.buildReportMessage(
                itemCount.value,
                pageIndex.value,
                reviewsSource,
                messageText.value
            )
            refundContent(
                model = sheetData,
                showSecondary = refundEligibility.eligible,
                showPrimary = refundEligibility.eligibleForCs,
                onSecondary = TippingSubmitAction(activity, reportMessage, pageIndex),
                onPrimary = TippingOpenReviewAction(activity, reportMessage, pageIndex),
                onClose = TippingOpenOrderAction(activity)
            )

        }

        is TippingState.Closed -> {
            val backIcon = selectedOption.value
            val viewState = tipState.value
            // Keyed on both state holders, so the same handler instance survives recompositions
            // until either holder object changes.
            val onSelected = remember(selectionState, refundState) {
                TippingSelectionHandler(selectionState, refundState)
            }
            // Submitting sets refundState to Idle, which falls into the empty else branch, so the
            // sheet content stops rendering.
            PaymentMethodSheet(
                state = viewState,
                selectedMethodId = backIcon,
                onMethodSelected = onSelected,
                onTxnSubmit = { refundState.value = TippingState.Idle }
            )
        }

        else -> {}
    }
}
