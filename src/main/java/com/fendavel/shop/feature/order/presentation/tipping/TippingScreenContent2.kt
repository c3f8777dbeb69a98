/*
 * Lays out the tipping screen as a full-size modal bottom sheet, with TippingBottomSheetContent
 * inside the sheet and TippingScreenScaffold as the page behind it. Both receive the same
 * MutableState and SnapshotStateList objects, so a write made in one, such as a new
 * selectedOption, recomposes the other. Only the sheet gets reviewSubmitState, while title,
 * paymentRuleState, uiState and reviewDetailState go only to the scaffold. Whether the sheet is
 * open is decided by sheetState, which the caller owns.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.Color
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel

/**
 * The opt-in is required because ModalBottomSheetLayout and ModalBottomSheetState are experimental
 * Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TippingScreenContent2(
    sheetState: ModalBottomSheetState,
    tippingItems: SnapshotStateList<OrderDetailDataUiModel.OrderReview.TextReview>,
    techReportItems: SnapshotStateList<OrderDetailDataUiModel.OrderReview.TextReview>,
    activity: TippingActivity,
    selectedOption: MutableState<PaymentOptionDataUiModel.PaymentChannelItem>,
    tippingState: MutableState<TippingState>,
    ratingValue: MutableState<Int>,
    orderDetailState: MutableState<OrderDetailDataUiModel?>,
    customReportText: MutableState<String>,
    selectedIndex: MutableState<Int>,
    reviewSubmitState: State<ReviewSubmitState>,
    title: String,
    paymentRuleState: State<PaymentRuleState>,
    uiState: State<TippingPaymentState?>,
    reviewDetailState: MutableState<OrderReviewRequest?>
) {
    // The sheet's parameter names differ from this function's: tippingItems arrives as
    // manyItemsLayout, ratingValue as itemCount, orderDetailState as pageIndex, selectedIndex as
    // selectedOption, and selectedOption as selectionState. Zero elevation and a transparent
    // background mean the sheet adds no shadow or fill of its own.
    ModalBottomSheetLayout(
        sheetContent = {
            TippingBottomSheetContent(
                manyItemsLayout = tippingItems,
                fewItemsLayout = techReportItems,
                activity = activity,
                selectionState = selectedOption,
                refundState = tippingState,
                itemCount = ratingValue,
                pageIndex = orderDetailState,
                messageText = customReportText,
                selectedOption = selectedIndex,
                tipState = reviewSubmitState
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = {
            TippingScreenScaffold(
                activity = activity,
                orderDetailState = orderDetailState,
                selectedOption = selectedOption,
                tippingItems = tippingItems,
                techReportItems = techReportItems,
                title = title,
                selectedIndex = selectedIndex,
                tippingState = tippingState,
                ratingValue = ratingValue,
                customReportText = customReportText,
                paymentRuleState = paymentRuleState,
                uiState = uiState,
                reviewDetailState = reviewDetailState
            )
        }
    )
}
