/*
 * Fills a BranchParams with the tracking context, the items array, and three fixed string values
 * set in the class body.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * PRODUCT LIST Event
 */
class ProductListEvent(
    val trackingContext: CommonPropertyModel,
    val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    /**
     * These three values are not constructor parameters, so every ProductListEvent reports this
     * same item_list and the same currentSite and cartId.
     */
    val itemList : String = "/pwp - product list"
    val currentSite : String = ""
    val cartId : String = ""

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        params.put("item_list", itemList.wrapBranchValue())
        params.put("currentSite", currentSite.wrapBranchValue())
        params.put("cartId", cartId.wrapBranchValue())
    }

}
