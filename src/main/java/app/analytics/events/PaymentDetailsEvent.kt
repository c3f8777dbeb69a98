/*
 * Fills params for a payment record straight from its constructor values, without the shared
 * CommonPropertyModel data that most of the other builders add. Every value is put as a string
 * param except the product list, which goes in as an array of maps under the key Product ids.
 */
package app.analytics.events

import analytics.branch.BranchParams

class PaymentDetailsEvent(
    private val revenue: Double,
    private val paymentId: String,
    private val userId: String,
    private val locationId: String,
    private val instanceId: String,
    private val orderId: String,
    private val paymentStatus: String,
    private val paymentMethod: String,
    private val paymentChannel: String,
    private val deliveryType: String,
    private val paymentOvoNumber: String?,
    private val isFraud: Boolean,
    private val isNewBuyer: Boolean,
    private val isSuper: Boolean,
    // Add the products list
    private val productIds: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // Each key string is the exact key sent, so renaming one changes the event; the keys here
        // mix spaced, camel and snake case.
        params.put("Payment ID", BranchParams.BranchParam.StringParam(paymentId))
        params.put("UserId", BranchParams.BranchParam.StringParam(userId))
        params.put("Location ID", BranchParams.BranchParam.StringParam(locationId))
        // Booleans are sent as the strings true or false, not as boolean params.
        params.put("isFraud", BranchParams.BranchParam.StringParam(isFraud.toString()))
        params.put("isNewBuyer", BranchParams.BranchParam.StringParam(isNewBuyer.toString()))
        params.put("Product ids", BranchParams.BranchParam.ArrayHashMapParam(productIds))
        params.put("instance_id", BranchParams.BranchParam.StringParam(instanceId))
        params.put("OrderId", BranchParams.BranchParam.StringParam(orderId))
        params.put("isSuper", BranchParams.BranchParam.StringParam(isSuper.toString()))
        // Revenue uses Double.toString, so 15000.0 is sent as 15000.0 but 15000000.0 as 1.5E7.
        params.put("Revenue", BranchParams.BranchParam.StringParam(revenue.toString()))
        params.put("Payment Status", BranchParams.BranchParam.StringParam(paymentStatus))
        params.put("Payment Method", BranchParams.BranchParam.StringParam(paymentMethod))
        params.put("Payment Channel", BranchParams.BranchParam.StringParam(paymentChannel))
        params.put("Delivery Type", BranchParams.BranchParam.StringParam(deliveryType))
        // A null paymentOvoNumber is sent as an empty string, so the key is present either way.
        params.put("PaymentOvoNumber", BranchParams.BranchParam.StringParam(paymentOvoNumber ?: ""))
    }
}
