/*
 * Fills a BranchParams with the event data, the caller's items, a constant item_list name and a
 * cartId from a fixed field. Only the items array differs between instances.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class FavoriteItemsCartTracker(
        private val event: CommonPropertyModel?,
        private val items: Array<HashMap<String, Any>>

) : (BranchParams) -> Unit {

    private val itemListName = "/favorite page - product list"
    private val cartId = ""
    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
        branchParams.items = items
        branchParams.item_list = itemListName
        branchParams.cartId = cartId
    }
}
