/*
 * Fills params for a similar-products view with the same key order and the same fixed item_list
 * label as ProductListImpressionEvent: analytics data, currentSite, caller items, item_list.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SimilarProductsViewEvent(
    private val eventParams: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    /**
     * Public vals set from literals at construction, so every instance shares them.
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
