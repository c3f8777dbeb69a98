/*
 * Applies the event data to a BranchParams, then writes cartId from a constant field, so every
 * call writes the same value.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class CartIdDefaultTracker2(
    private val event: CommonPropertyModel?
) : (BranchParams) -> Unit {
    private val cartId: String = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
        params.cartId = cartId
    }
}
