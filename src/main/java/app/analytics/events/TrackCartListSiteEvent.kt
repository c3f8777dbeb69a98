/*
 * Writes screen data, items, a list name and a site value into a BranchParams when invoked.
 * Callers give only the screen and items.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackCartListSiteEvent(private val screen: CommonPropertyModel,
                             private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    /**
     * Built in, so every instance reports this same list name under "item_list".
     */
    private val listName = "/cart - product list"
    private val currentSite = ""
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
        ParamWriter.putString(currentSite, "value", currentSite, params, "currentSite")
    }
}
