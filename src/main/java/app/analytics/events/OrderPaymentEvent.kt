/*
 * Fills a BranchParams for an order payment with the same nine custom keys as the checkout payment
 * event, placed after the tracking context. All nine values are converted and wrapped into locals
 * before the first custom put, and then they are put in one apply block. Int fields go out as
 * decimal text and String fields are wrapped as given.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * ORDER PAYMENT Event
 */
class OrderPaymentEvent(
    val trackingContext: CommonPropertyModel,
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int,
    val voucherAmount: String,
    val totalBayar: Int,
    val platformFee: Int,
    val orderId: Int,
    val paymentType: String,
    val paymentMethod: String
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)

        // Each Int becomes its decimal text, so a customerBalance of 20000 is stored as "20000"
        // before it is wrapped.
        val customerBalanceResult = customerBalance.toString().wrapBranchValue()
        val saldoRefundResult = saldoRefund.toString().wrapBranchValue()
        val saldoVoucherResult = saldoVoucher.toString().wrapBranchValue()
        val voucherAmountResult = voucherAmount.wrapBranchValue()
        val totalBayarResult = totalBayar.toString().wrapBranchValue()
        val platformFeeResult = platformFee.toString().wrapBranchValue()
        // An orderId of 4521 becomes the text "4521", so the key carries text and not a number.
        val orderIdResult = orderId.toString().wrapBranchValue()
        val paymentTypeResult = paymentType.wrapBranchValue()
        val paymentMethodResult = paymentMethod.wrapBranchValue()

        // Inside apply the receiver is params, so each bare put below writes to it. The put order
        // matches the order in which the locals were computed.
        params.apply {
            put("customerBalance", customerBalanceResult)
            put("saldoRefund", saldoRefundResult)
            put("saldoVoucher", saldoVoucherResult)
            put("voucherAmount", voucherAmountResult)
            put("totalBayar", totalBayarResult)
            put("platformFee", platformFeeResult)
            put("orderId", orderIdResult)
            put("paymentType", paymentTypeResult)
            put("paymentMethod", paymentMethodResult)
        }
    }

}
