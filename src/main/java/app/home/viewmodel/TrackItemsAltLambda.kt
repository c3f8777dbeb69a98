/*
 * A function object that fills a BranchParams with the event's analytics data, the item maps under
 * the key items, and then the map EcommerceTracker.toAnalyticsMap builds from params and extras.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class TrackItemsAltLambda(
    private val event: CommonPropertyModel,
    private val items: Array<HashMap<String, Any?>>,
    private val params: EcommerceTracker,
    private val extras: Array<Pair<String, Any>>,
) : (BranchParams) -> Unit {
    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
        branchParams.put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
        // When extras repeat a key, toMap keeps the last pair.
        branchParams.putAll(EcommerceTracker.toAnalyticsMap(params, extras.toMap()))
    }
}
