/*
 * Fills event parameters with the shared context, then the current site, the item maps, the list
 * name under "item_list" and the cart id.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class ItemListCartSiteEvent(
    private val context: CommonPropertyModel,
    itemListName: String,
    private val items: Array<HashMap<String, Any>>,
) : (BranchParams) -> Unit {
    
    private var currentSite = ""
    private var itemListName: String
    private var cartId = ""


    /**
     * Copies the constructor's list name into the mutable field; currentSite and cartId keep their
     * empty start values.
     */
    init {
        this.itemListName = itemListName
    }

    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(context)
        params["currentSite"] = BranchParam.StringParam(currentSite)
        params["items"] = BranchParam.ArrayHashMapParam(items)
        params["item_list"] = BranchParam.StringParam(itemListName)
        params["cartId"] = BranchParam.StringParam(cartId)
    }

}
