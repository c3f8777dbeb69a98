/*
 * Fills params for a favorite-page product list: the shared analytics data, the caller's items
 * array, a fixed item_list label and the private cartId field, put in that order.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class FavoriteListEvent(
    private val eventParams: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    private val itemList = "/favorite page - product list"
    private val cartId = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        params.put("item_list", BranchParams.BranchParam.StringParam(itemList))
        params.put("cartId", BranchParams.BranchParam.StringParam(cartId))
    }
}
