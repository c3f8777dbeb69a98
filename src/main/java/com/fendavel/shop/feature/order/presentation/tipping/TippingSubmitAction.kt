/*
 * Callable action that submits customReportText unchanged, unlike TippingSubmitCoroutine, which
 * builds the message first. The order detail is read when the action runs.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import order.detail.OrderDetailDataUiModel

internal class TippingSubmitAction(
    private val activity: TippingActivity,
    private val customReportText: String,
    private val orderDetailState: MutableState<OrderDetailDataUiModel?>
) : () -> Unit {
    override fun invoke() {
        activity.submitComment(
            orderDetail = orderDetailState.value,
            message = customReportText
        )
    }
}
