/*
 * Callback that starts the review screen for activity.orderId through the BannerState's modifier,
 * with isEntryPoint set to false.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import app.banner2.BannerState

internal class TippingReviewLauncher(private val activity: TippingActivity) : (BannerState) -> Unit {
    override fun invoke(service: BannerState) {
        activity.startActivity(
            service.modifier.reviewIntent(
                context = activity,
                orderId = activity.orderId,
                isEntryPoint = false
            )
        )
    }
}
