/*
 * Reports one impression of a PWP product card as a view_item_list analytics event. The event is
 * built from the same fields the card click event uses.
 */
package com.fendavel.shop.feature.home.view.activity

import analytics.CommonPropertyModel
import app.activitysheet.PwpContent

/**
 * Tracks PWP product impressions
 */
class PwpProductViewTracker(
    private val activity: HomePwpListActivity
) : Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, content: PwpContent) {
        val viewModel = activity.pwpViewModel
        val eligibility = if (content.isEligible) "eligible" else "ineligible"
        val action = "pwp product - $eligibility"
        val label = content.categoryName + " - " + content.productName
        // Member id is null for a non-numeric user id, and location id is null when no address is
        // saved.
        val memberId = viewModel.userSession.getUserId().toIntOrNull()
        val locationId = viewModel.userSession.getCustomerAddress()?.locationId

        // index passes the card's position to buildItemParams.
        viewModel.pwpAnalytics.trackViewItemList(
            CommonPropertyModel(
                "view_item_list",
                "pwp page",
                "view product card - $action",
                label,
                locationId,
                "pwp",
                memberId
            ),
            "/pwp - product list - pwp" + content.categoryName,
            arrayOf(
                viewModel.buildItemParams(index, content)
            )
        )
    }
}
