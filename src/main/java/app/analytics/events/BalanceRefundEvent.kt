/*
 * Fills a BranchParams with a balance breakdown. When invoked, it first writes the common
 * properties and then three putEntry values under customerBalance, saldoRefund and saldoVoucher.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class BalanceRefundEvent(
    private val params: CommonPropertyModel,
    private val balance: Int,
    private val refundBalance: Int,
    private val voucherBalance: Int
) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    // Each Int goes in as decimal text. A balance of 15000 becomes "15000", and a negative value
    // keeps its minus sign.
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
  }
}
