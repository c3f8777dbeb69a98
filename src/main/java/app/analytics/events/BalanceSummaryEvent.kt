/*
 * Fills a BranchParams with the tracking context and four balance values. The three Int amounts
 * are turned into text first, so a saldoRefund of 2500 becomes "2500".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * BALANCE SUMMARY Event
 */
class BalanceSummaryEvent(
    val trackingContext: CommonPropertyModel,
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int,
    val voucherAmount : String
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("customerBalance", customerBalance.toString().wrapBranchValue())
        params.put("saldoRefund", saldoRefund.toString().wrapBranchValue())
        params.put("saldoVoucher", saldoVoucher.toString().wrapBranchValue())
        // voucherAmount is already a String, so it is wrapped exactly as given, with no number
        // formatting; a value like "10.000" passes through unchanged.
        params.put("voucherAmount", voucherAmount.wrapBranchValue())
    }

}
