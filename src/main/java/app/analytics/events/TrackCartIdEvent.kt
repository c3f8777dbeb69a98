/*
 * When invoked, it adds the screen's analytics data to the given BranchParams. It then adds the
 * item maps under "items", and passes the list name and cart id to ParamWriter with the keys
 * "item_list" and "cartId".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackCartIdEvent(private val screen: CommonPropertyModel,
                       private val listName: String,
                       private val cartId: String,
                       private val items: Array<HashMap<String, Any>>) : (BranchParams)-> Unit{
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        ParamWriter.putString(listName, "value", listName, params, "item_list")
        ParamWriter.putString(cartId, "value", cartId, params, "cartId")
    }
}
