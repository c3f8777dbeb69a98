/*
 * Writes screen data and three integer balances into a BranchParams; because the class is a
 * (BranchParams) -> Unit, an instance can be passed wherever such a function is expected and does
 * its work when invoked.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackBalanceEvent(private val screen: CommonPropertyModel,
                        private val customerBalance: Int,
                        private val saldoRefund: Int,
                        private val saldoVoucher: Int) : (BranchParams)-> Unit{
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        // Each Int is turned into its decimal text first, so 1500 goes to ParamWriter as "1500"
        // with the key "customerBalance".
        val balanceValue = customerBalance.toString()
        ParamWriter.putString(balanceValue, "value", balanceValue, params, "customerBalance")
        val refundValue = saldoRefund.toString()
        ParamWriter.putString(refundValue, "value", refundValue, params, "saldoRefund")
        val voucherValue = saldoVoucher.toString()
        ParamWriter.putString(voucherValue, "value", voucherValue, params, "saldoVoucher")
    }
}
