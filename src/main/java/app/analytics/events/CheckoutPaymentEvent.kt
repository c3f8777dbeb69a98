/*
 * Fills a BranchParams for a checkout payment: the tracking context first, then nine custom keys.
 * Each Int field is sent as its decimal text and each String field is wrapped as given. Because
 * the class implements (BranchParams) -> Unit, an instance is itself the function that fills the
 * params.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * CHECKOUT PAYMENT Event
 */
class CheckoutPaymentEvent(
    val trackingContext: CommonPropertyModel,
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int,
    val voucherAmount : String,
    val totalBayar: Int,
    val platformFee: Int,
    val orderId: Int,
    val paymentType: String,
    val paymentMethod: String
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("customerBalance", customerBalance.toString().wrapBranchValue())
        params.put("saldoRefund", saldoRefund.toString().wrapBranchValue())
        params.put("saldoVoucher", saldoVoucher.toString().wrapBranchValue())
        params.put("voucherAmount", voucherAmount.wrapBranchValue())
        // The Int amounts turn into plain digits with no grouping, so a totalBayar of 125000 goes
        // out as "125000" and a negative value keeps its sign, as in "-500".
        params.put("totalBayar", totalBayar.toString().wrapBranchValue())
        params.put("platformFee", platformFee.toString().wrapBranchValue())
        // orderId is an Int here, so an id of 98765 is sent as the text "98765", not as a number.
        params.put("orderId", orderId.toString().wrapBranchValue())
        params.put("paymentType", paymentType.wrapBranchValue())
        params.put("paymentMethod", paymentMethod.wrapBranchValue())
    }

}
