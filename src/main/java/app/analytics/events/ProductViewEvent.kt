/*
 * Fills a product view event's parameters with eleven string entries, all from the constructor
 * except searchKeyword, which comes from a private field that starts empty. No shared context data
 * is added, unlike the context-based events.
 */
package app.analytics.events

import analytics.branch.BranchParams
import analytics.branch.BranchParams.BranchParam

class ProductViewEvent(
    private val productId: String,
    private val productStock: String,
    private val productPrice: String,
    private val productName: String,
    private val instanceId: String,
    private val isFraud: Boolean,
    private val locationId: String,
    private val userId: String,
    private val isNewBuyer: Boolean,
    private val isSuper: Boolean,
) : (BranchParams) -> Unit {

    private var searchKeyword = ""

    override fun invoke(params: BranchParams) {
        params["productId"] = BranchParam.StringParam(productId)
        params["productStock"] = BranchParam.StringParam(productStock)
        params["productPrice"] = BranchParam.StringParam(productPrice)
        params["productName"] = BranchParam.StringParam(productName)
        params["instance_id"] = BranchParam.StringParam(instanceId)
        // Booleans go out as text, so isFraud false is sent as "false"; the instance id key is
        // spelled instance_id.
        params["isFraud"] = BranchParam.StringParam(isFraud.toString())
        params["locationId"] = BranchParam.StringParam(locationId)
        params["userId"] = BranchParam.StringParam(userId)
        params["searchKeyword"] = BranchParam.StringParam(searchKeyword)
        params["isNewBuyer"] = BranchParam.StringParam(isNewBuyer.toString())
        params["isSuper"] = BranchParam.StringParam(isSuper.toString())
    }
}
