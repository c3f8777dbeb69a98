/*
 * Fills params for a product-list impression: shared analytics data, a currentSite field, the
 * caller's items array, then a fixed item_list label.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ProductListImpressionEvent(
    private val eventParams: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    /**
     * Public vals set from literals, not constructor parameters, so every instance sends the same
     * two values.
     */
    val currentSite = ""
    val itemList = "/product page - product list - recommendation produk serupa"

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("currentSite", BranchParams.BranchParam.StringParam(currentSite))

        // Convert items to an array parameter and add to branch params
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        params.put("item_list", BranchParams.BranchParam.StringParam(itemList))
    }
}
