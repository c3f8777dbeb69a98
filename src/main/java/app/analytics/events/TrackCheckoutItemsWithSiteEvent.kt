/*
 * When invoked as a function, it adds screen data, the item maps under "items", the list name
 * under "item_list" and a site value under "currentSite".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackCheckoutItemsWithSiteEvent(private val screen: CommonPropertyModel,
                                  private val listName: String,
                                  private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    /**
     * Fixed in the class, so callers cannot choose the site that is passed.
     */
    private val currentSite = ""
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
        ParamWriter.putString(currentSite, "value", currentSite, params, "currentSite")
    }
}
