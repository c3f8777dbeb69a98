/*
 * Function object that fills a BranchParams with the event data and then a balance summary. Each
 * Int becomes its decimal string, so a totalBayar of 25000 is written as "25000". voucherAmount is
 * copied as given.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

internal class BalanceSummaryTracker1 (
        private val event: CommonPropertyModel?,
        private val customerBalance: Int,
        private val saldoRefund: Int,
        private val saldoVoucher: Int,
        private val voucherAmount: String,
        private val totalBayar: Int
): (BranchParams) -> Unit{

    override fun invoke(branchParams: BranchParams) {
        branchParams.putAnalyticsData(event)
        branchParams.customerBalance = customerBalance.toString()
        branchParams.saldoRefund = saldoRefund.toString()
        branchParams.saldoVoucher = saldoVoucher.toString()
        branchParams.voucherAmount = voucherAmount
        branchParams.totalBayar = totalBayar.toString()
    }
}
