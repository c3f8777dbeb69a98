/*
 * Navigates to the order summary when an order entry is tapped. The navigator receives the
 * activity and the order captured at construction, and the tapped position does not change the
 * target.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.launch.HomeScreenProvider
import app.order.detail.OpenOrderSummaryAction
import order.detail.OrderDetailDataUiModel

class OpenOrderAction(
    private val activity: OrderDetailActivity,
    private val order: OrderDetailDataUiModel
)  : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        activity.navigator.navigate(
            HomeScreenProvider::class,
            OpenOrderSummaryAction(
                activity = activity,
                orderDetail = order
            )
        )
    }
}
