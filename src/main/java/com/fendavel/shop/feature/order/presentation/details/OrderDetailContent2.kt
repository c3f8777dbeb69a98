/*
 * Composes the order detail top bar with a back button and an end button, both titled from
 * localized strings. The back button receives a ViewModelRegistrar for the activity. The end
 * button opens the refund form through OpenRefundSheetAction, which gets the same order lambda and
 * refund states.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import app.order.ui2.TopBar
import resources.localizedString
import order.detail.OrderDetailDataUiModel

/**
 * The order is held as a lambda rather than a value. This lets the end-button action read the
 * order that is current when the button is clicked, not the one present at composition.
 */
class OrderDetailContent2(
    private val activity: OrderDetailActivity,
    private val orderState: () -> OrderDetailDataUiModel,
    private val refundPoints: State<RefundPointDataModel>,
    private val refundEnabled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TopBar(
            showEndButton = true,
            title = localizedString(R.string.text_title_status_order),
            showBackButton = true,
            endTitle = localizedString(R.string.text_astro_care),
            backButtonEvent = ViewModelRegistrar(activity),
            endButtonEvent = OpenRefundSheetAction(
                activity = activity,
                orderState = orderState,
                refundPoints = refundPoints,
                refundEnabled = refundEnabled
            )
        )
    }
}
