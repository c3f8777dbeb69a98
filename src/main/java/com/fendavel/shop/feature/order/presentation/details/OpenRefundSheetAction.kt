/*
 * Opens the refund form when the top bar's end button is used. The launcher is built from three
 * live sources: the current order from the lambda, the refund toggle in mutable state, and the
 * visible flag of the refund points.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import app.launch.HomeScreenProvider
import app.order.detail.RefundFormLauncher
import order.detail.OrderDetailDataUiModel

class OpenRefundSheetAction(
    private val activity: OrderDetailActivity,
    private val orderState: () -> OrderDetailDataUiModel,
    private val refundPoints: State<RefundPointDataModel>,
    private val refundEnabled: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // All three values are read here rather than in the constructor, so a long-lived instance
        // still passes the values that are current when the button is tapped.
        activity.navigator.navigate(
            HomeScreenProvider::class,
            RefundFormLauncher(
                activity = activity,
                orderDetail = orderState(),
                useForm = refundEnabled.value,
                showRefundForm = refundPoints.value.visible
            )
        )
    }
}
