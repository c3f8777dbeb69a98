/*
 * Fills a purchase event's parameters with nine string entries: the eight constructor values plus
 * productId, which comes from a private field that starts empty. The keys match those
 * MultiEngineAnalyticsTracker writes inline for its purchase events.
 */
package app.analytics.events

import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class PurchaseTrackingEvent(
    private val transactionId: String,
    private val userId: String,
    private val locationId: String,
    private val instanceId: String,
    private val orderId: String,
    private val isFraud: Boolean,
    private val isNewBuyer: Boolean,
    private val isSuper: Boolean,
) : (BranchParams) -> Unit {

    private var productId = ""

    override fun invoke(params: BranchParams) {
        params["transactionId"] = BranchParam.StringParam(transactionId)
        params["userId"] = BranchParam.StringParam(userId)
        params["locationId"] = BranchParam.StringParam(locationId)
        // Each boolean becomes "true" or "false" through toString, so isNewBuyer true is stored as
        // "true".
        params["isFraud"] = BranchParam.StringParam(isFraud.toString())
        params["isNewBuyer"] = BranchParam.StringParam(isNewBuyer.toString())
        params["productId"] = BranchParam.StringParam(productId)
        params["instance_id"] = BranchParam.StringParam(instanceId)
        params["orderId"] = BranchParam.StringParam(orderId)
        params["isSuper"] = BranchParam.StringParam(isSuper.toString())
    }
}
