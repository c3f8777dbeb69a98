/*
 * Writes the shared context data, then the item maps under "items" and the list name under
 * "item_list", both exactly as given to the constructor.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class ItemListEvent(
    private val context: CommonPropertyModel,
    private val itemListName: String,
    private val items: Array<HashMap<String, Any>>,
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["items"] = BranchParam.ArrayHashMapParam(items)
        params["item_list"] = BranchParam.StringParam(itemListName)
    }
}
