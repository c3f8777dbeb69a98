/*
 * Callable action that navigates to the HomeScreenProvider hub with an OpenTippingChatHub
 * callback, then finishes the activity.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import app.launch.HomeScreenProvider
import order.detail.OrderDetailDataUiModel
import order.tipping.OpenTippingChatHub

internal class TippingOpenReviewAction(
    private val activity: TippingActivity,
    private val customReportText: String,
    private val orderDetailState: MutableState<OrderDetailDataUiModel?>
) : () -> Unit {
    override fun invoke() {
        activity.tippingService.navigate(
            hubClass = HomeScreenProvider::class,
            callback = OpenTippingChatHub(activity, orderDetailState.value, customReportText)
        )
        activity.finish()
    }
}
