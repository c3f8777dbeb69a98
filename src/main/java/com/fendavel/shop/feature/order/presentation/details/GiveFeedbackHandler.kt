package com.fendavel.shop.feature.order.presentation.details

import feedback.FeedbackDestination
import orderui.FeedbackRequest

class GiveFeedbackHandler(
    private val activity: OrderDetailActivity
) : Function2<Int, Int, Unit> {

    override fun invoke(id1: Int, id2: Int) {
        activity.navigator
            .navigate(FeedbackDestination::class, FeedbackRequest(activity, id1, id2))
        // The activity finishes right after navigating, so back does not return to this screen.
        activity.finish()
    }
}
