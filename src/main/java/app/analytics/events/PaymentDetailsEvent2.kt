/*
 * Fills a BranchParams with the full payment breakdown. The common properties go in first,
 * followed by nine putEntry values: three balances, the voucher amount, the total payment, the
 * platform fee, the order id, the payment type and the payment method.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class PaymentDetailsEvent2(
    private val params: CommonPropertyModel,
    private val balance: Int,
    private val refundBalance: Int,
    private val voucherBalance: Int,
    private val voucherAmount: String,
    private val totalPayment: String,
    private val platformFee: Int,
    private val orderId: Int,
    private val paymentType: String,
    private val paymentMethod: String
) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    // Int fields are turned into decimal strings before putEntry, so a balance of 15000 becomes
    // "15000".
    putEntry(
        text = balance.toString(),
        prefix = "customerBalance",
        key = "value",
        param = p1
    )
    putEntry(
        text = refundBalance.toString(),
        prefix = "saldoRefund",
        key = "value",
        param = p1
    )
    putEntry(
        text = voucherBalance.toString(),
        prefix = "saldoVoucher",
        key = "value",
        param = p1
    )
    // voucherAmount and totalPayment are already Strings and go in unchanged. By contrast,
    // platformFee and orderId below are Ints converted with toString, so an orderId of 1024
    // becomes "1024".
    putEntry(
        text = voucherAmount,
        prefix = "voucherAmount",
        key = "value",
        param = p1
    )
    putEntry(
        text = totalPayment,
        prefix = "totalBayar",
        key = "value",
        param = p1
    )
    putEntry(
        text = platformFee.toString(),
        prefix = "platformFee",
        key = "value",
        param = p1
    )
    putEntry(
        text = orderId.toString(),
        prefix = "orderId",
        key = "value",
        param = p1
    )
    // paymentType and paymentMethod are written last, each as given, with no check on their
    // content.
    putEntry(
        text = paymentType,
        prefix = "paymentType",
        key = "value",
        param = p1
    )
    putEntry(
        text = paymentMethod,
        prefix = "paymentMethod",
        key = "value",
        param = p1
    )
  }
}
