/*
 * Writes screen data and items into a BranchParams when invoked, plus three built-in values for
 * the list name, site and cart id. Callers give only the screen and the items.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackPwpListEvent(private val screen: CommonPropertyModel,
                        private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    /**
     * The literal is used exactly as written, including its first character, and is sent under the
     * key "item_list".
     */
    private val listName = " /pwp - product list"
    private val currentSite = ""
    private val cartId = ""
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
        ParamWriter.putString(currentSite, "value", currentSite, params, "currentSite")
        ParamWriter.putString(cartId, "value", cartId, params, "cartId")
    }
}
