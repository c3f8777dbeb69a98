package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.material.g5
import app.material.k4_2
import app.functional2.x_2
import app.descriptor.ChannelConfigMapper
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel

/**
 * Lays out the tipping screen. The sheet content and the scaffold share the same state holders, so
 * a write from either side, such as to selectedIndex or tippingState, is seen by the other on
 * recomposition.
 */
@Composable
internal fun TippingScreenContent2(
    sheetState: g5,
    tippingItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
    techReportItems: List<OrderDetailDataUiModel.OrderReview.TextReview>,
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
    // Only the sheet gets reviewSubmitState. Title, paymentRuleState, uiState and
    // reviewDetailState go only to the scaffold, so the sheet cannot read them.
    k4_2.a(
        sheetContent = {
            TippingBottomSheetContent(
                tippingItems = tippingItems,
                techReportItems = techReportItems,
                activity = activity,
                selectedOption = selectedOption,
                tippingState = tippingState,
                ratingValue = ratingValue,
                orderDetailState = orderDetailState,
                customReportText = customReportText,
                selectedIndex = selectedIndex,
                reviewSubmitState = reviewSubmitState
            )
        },
        modifier = ChannelConfigMapper.screenModifier(Modifier),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = x_2.i,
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
