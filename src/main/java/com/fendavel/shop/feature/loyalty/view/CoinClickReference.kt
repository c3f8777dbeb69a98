/*
 * Logs a history-button click event, then opens CoinHistoryActivity, so the event is built and
 * logged before the new screen starts.
 */
package com.fendavel.shop.feature.loyalty.view

import app.analytics.events.PlainTrackEvent
import app.analytics.events.LoyaltyAnalytics
import android.content.Intent
import analytics.CommonPropertyModel

class CoinClickReference(private val activity: LoyaltyActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            with(
                loyaltyViewModel
            ) {
                val loyaltyAnalytics: LoyaltyAnalytics = loyaltyAnalytics
                // The balance is read once here; before pointsBalanceLive has a value, it is sent
                // as the text "null".
                val commonPropertyModel = CommonPropertyModel(
                    "click_button",
                    "loyalty page",
                    "click history",
                    pointsBalanceLive.value.toString(),
                    addressId,
                    "loyalty page",
                    customerId
                )
                loyaltyAnalytics.analytics.logEvent(
                    "click_button",
                    params = PlainTrackEvent(commonPropertyModel)
                )
            }
            // This line is reached only after logEvent returns, and it runs against the activity
            // rather than the view model.
            startActivity(Intent(activity, CoinHistoryActivity::class.java))
        }
    }
}
