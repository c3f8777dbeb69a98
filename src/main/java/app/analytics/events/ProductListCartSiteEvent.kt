/*
 * Fills event parameters with the shared context, the given item maps, a fixed list name, and
 * currentSite and cartId entries.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class ProductListCartSiteEvent(
    private val context: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>,
) : (BranchParams) -> Unit {
    /**
     * The list name is set here rather than passed in; currentSite and cartId start empty and
     * nothing here changes them.
     */
    private var itemListName = "/pwp - product list"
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
