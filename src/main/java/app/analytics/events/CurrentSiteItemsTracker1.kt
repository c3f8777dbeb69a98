/*
 * Fills a BranchParams with the event data, then currentSite from a fixed field, the caller's
 * items array, and a constant item_list name. Only the items array differs between instances.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class CurrentSiteItemsTracker1(
        private val event: CommonPropertyModel?,
        private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {
    private val currentSite: String = ""
    private val itemListName: String = "/product page - product list - recommendation produk serupa"

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(event)
        params.currentSite = currentSite
        params.items = items
        params.item_list = itemListName
    }
}
