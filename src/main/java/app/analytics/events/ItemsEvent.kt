/*
 * Adds the tracking context to a BranchParams, then wraps the whole items array as one
 * ArrayHashMapParam under "items".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * ITEMS Event
 */
class ItemsEvent(
    val trackingContext: CommonPropertyModel,
    val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
    }

}
