/*
 * Applies the event data first, then items from the constructor and item_list from a fixed field.
 * The later assignments take precedence over the event data's values for those fields.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class FavoriteItemsTracker2(
        private val event: CommonPropertyModel?,
        private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {
    private val itemListName = "/favorite page - product list"

    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
        branchParams.items = items
        branchParams.item_list = itemListName
    }
}
