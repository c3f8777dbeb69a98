/*
 * Fills a BranchParams with the event data and then the items array, leaving every other field as
 * the event data left it.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class ItemsOnlyTracker1 (
        private val event: CommonPropertyModel?,
        private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
        params.items = items
    }
}
