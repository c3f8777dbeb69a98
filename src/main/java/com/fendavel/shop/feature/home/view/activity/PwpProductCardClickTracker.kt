/*
 * Handles a tap on a PWP product card. It first opens the product through the portal navigator,
 * passing the user's login status. It then sends a select_item analytics event with the card's
 * position.
 */
package com.fendavel.shop.feature.home.view.activity

import analytics.CommonPropertyModel
import android.content.Context
import app.activitysheet.PwpContent
import extensions.toContent
import app.home.listeners.PwpContentHandler
import app.navigation.FeatureScreen

/**
 * Opens the clicked PWP product card and tracks the click
 */
class PwpProductCardClickTracker(
    private val activity: HomePwpListActivity,
    private val context: Context
) : Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, lazyPagingItem: PwpContent) {
        val pwpContent =
            lazyPagingItem.toContent()
        val isLoggedIn = activity.pwpViewModel.userSession.isLoggedIn()

        // Navigate with the selected content
        activity.portalNavigator.navigate(FeatureScreen::class, PwpContentHandler(context, pwpContent, isLoggedIn))

        // Track analytics
        val viewModel = activity.pwpViewModel
        // The action text depends on eligibility, so an eligible card is reported as click product
        // card - pwp product - eligible.
        val eligibility =
            if (lazyPagingItem.isEligible) "eligible" else "ineligible"
        val action = "pwp product - $eligibility"
        val label = lazyPagingItem.categoryName + " - " + lazyPagingItem.productName
        // memberId is null when the user id is not numeric, and locationId is null when no
        // customer address is stored.
        val memberId = viewModel.userSession.getUserId().toIntOrNull()
        val locationId = viewModel.userSession.getCustomerAddress()?.locationId
        viewModel.pwpAnalytics.trackSelectItem(
            CommonPropertyModel(
                "select_item",
                "pwp page",
                "click product card - $action",
                label,
                locationId,
                "pwp",
                memberId
            ),
            "/pwp - product list - pwp" + lazyPagingItem.categoryName,
            arrayOf(
                viewModel.buildItemParams(
                    index,
                    lazyPagingItem
                )
            )
        )
    }
}
