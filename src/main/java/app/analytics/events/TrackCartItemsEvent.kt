/*
 * When invoked as a function, it adds the screen's analytics data and then the item maps under
 * "items". Last, it passes the list name to ParamWriter with the key "item_list".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackCartItemsEvent(private val screen: CommonPropertyModel,
                          private val listName: String,
                          private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
    }
}
