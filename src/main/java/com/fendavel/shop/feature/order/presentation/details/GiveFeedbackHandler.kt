/*
 * Navigates to the BannerState destination with an intent built from the two ids, then finishes
 * the activity so the order detail screen closes.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.banner2.BannerState
import app.order.detail.OpenIntentWithIds

class GiveFeedbackHandler(
    private val activity: OrderDetailActivity
) : Function2<Int, Int, Unit> {

    override fun invoke(id1: Int, id2: Int) {
        activity.navigator
            .navigate(BannerState::class, OpenIntentWithIds(activity, id1, id2))
        activity.finish()
    }
}
