/*
 * Callback that opens the order detail screen for activity.orderId, using the intent built by the
 * BannerState's modifier, with fromPayment set to false.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import app.banner2.BannerState

internal class TippingOrderNavigator(private val activity: TippingActivity) : (BannerState) -> Unit {
    override fun invoke(service: BannerState) {
        activity.startActivity(
            service.modifier.getOrderDetailIntent(
                orderId = activity.orderId,
                context = activity,
                fromPayment = false
            )
        )
    }
}
