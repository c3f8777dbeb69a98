/*
 * Writes the shared context, the given item maps, a fixed list name, and currentSite and cartId
 * entries into the parameters.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class ProductListCartSiteEventV3(
    private val context: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>,
) : (BranchParams) -> Unit {
    /**
     * Unlike the other two product-list events, this list name starts with a space, so the sent
     * "item_list" string differs by that character.
     */
    private var itemListName = " /pwp - product list"
    private var currentSite = ""
    private var cartId = ""

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["items"] = BranchParam.ArrayHashMapParam(items)
        params["item_list"] = BranchParam.StringParam(itemListName)
        params["currentSite"] = BranchParam.StringParam(currentSite)
        params["cartId"] = BranchParam.StringParam(cartId)
    }
}
