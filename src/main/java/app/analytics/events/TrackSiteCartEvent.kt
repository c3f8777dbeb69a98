/*
 * When invoked, it writes screen data, then a built-in site value, then items, the list name, and
 * a built-in cart id. The site value goes in before the items here, while the other list events
 * add it after them.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackSiteCartEvent(private val screen: CommonPropertyModel,
                         private val listName: String,
                         private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    /**
     * Neither this value nor cartId can be set by callers.
     */
    private val currentSite = ""
    private val cartId = ""
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        ParamWriter.putString(currentSite, "value", currentSite, params, "currentSite")
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
        ParamWriter.putString(cartId, "value", cartId, params, "cartId")
    }
}
