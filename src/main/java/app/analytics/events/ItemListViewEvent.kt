/*
 * Writes the tracking context, then the items array under "items" and the list name string under
 * "item_list", into a BranchParams.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * ITEMLIST VIEW ITEMS
 */
class ItemListViewEvent(
    val trackingContext: CommonPropertyModel,
    val itemList : String,
    val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        params.put("item_list", itemList.wrapBranchValue())
    }

}
