/*
 * Fills params for a purchase straight from constructor values, without the shared
 * CommonPropertyModel data; every value is a string param, with camelCase keys except instance_id.
 */
package app.analytics.events

import analytics.branch.BranchParams

class PurchaseEvent(
    private val transactionId: String,
    private val userId: String,
    private val locationId: String,
    private val instanceId: String,
    private val orderId: String,
    private val isFraud: Boolean,
    private val isNewBuyer: Boolean,
    private val isSuper: Boolean
) : (BranchParams) -> Unit {

    /**
     * Not a constructor parameter, so productId is the same for every instance whatever the
     * purchase.
     */
    private val productId : String = ""

    override fun invoke(params: BranchParams) {
        params.put("transactionId", BranchParams.BranchParam.StringParam(transactionId))
        params.put("userId", BranchParams.BranchParam.StringParam(userId))
        params.put("locationId", BranchParams.BranchParam.StringParam(locationId))
        // Booleans are sent as the strings true or false.
        params.put("isFraud", BranchParams.BranchParam.StringParam(isFraud.toString()))
        params.put("isNewBuyer", BranchParams.BranchParam.StringParam(isNewBuyer.toString()))
        params.put("productId", BranchParams.BranchParam.StringParam(productId))
        params.put("instance_id", BranchParams.BranchParam.StringParam(instanceId))
        params.put("orderId", BranchParams.BranchParam.StringParam(orderId))
        params.put("isSuper", BranchParams.BranchParam.StringParam(isSuper.toString()))
    }
}
