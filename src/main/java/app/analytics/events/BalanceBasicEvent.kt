/*
 * Fills a BranchParams with the tracking context and then three balance amounts. Each Int amount
 * is turned into text before it is wrapped, so a balance of 15000 is sent as "15000".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/**
 * BALANCE BASIC Event
 */
class BalanceBasicEvent(
    val trackingContext: CommonPropertyModel,
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int
) : (BranchParams) -> Unit {

    /**
     * The context goes in first and the three custom keys follow, so every call sets the same four
     * groups in the same order.
     */
    override fun invoke(params: BranchParams) {
        // context
        params.putAnalyticsData(trackingContext)
        // custom
        params.put("customerBalance", customerBalance.toString().wrapBranchValue())
        params.put("saldoRefund", saldoRefund.toString().wrapBranchValue())
        params.put("saldoVoucher", saldoVoucher.toString().wrapBranchValue())
    }

}
