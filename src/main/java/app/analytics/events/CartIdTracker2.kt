/*
 * Fills a BranchParams with the event data, then the caller's cartId. The cartId is assigned
 * afterward, so it takes precedence over the event data.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class CartIdTracker2(
        private val event: CommonPropertyModel?,
        private val cartId : String
) : (BranchParams) -> Unit{

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
        params.cartId = cartId
    }
}
