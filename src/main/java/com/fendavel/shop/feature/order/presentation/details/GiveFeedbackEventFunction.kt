package com.fendavel.shop.feature.order.presentation.details

import app.order.detail.OpenIntentWithIds
import app.banner2.BannerState

/** Opens the feedback screen for the given order and rating, then closes the order details. */
class GiveFeedbackEventFunction(private val activity: OrderDetailActivity) : (Int, Int) -> Unit {
    override fun invoke(orderId: Int, feedbackRate: Int) {
        (activity.navigator.navigate(
            BannerState::class, OpenIntentWithIds(
                activity = activity,
                oldId = orderId,
                id = feedbackRate,
            )
        ))
        // Finishing after navigation drops order details from the back stack, so pressing back
        // from the feedback screen does not return here.
        activity.finish()
    }
}
