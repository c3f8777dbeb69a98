/*
 * Writes the common properties into the BranchParams, then the balance string under the
 * customerBalance prefix. The balance is passed through unchanged.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class WalletBalanceEvent(private val params: CommonPropertyModel, private val balance: String) :
  (BranchParams) -> Unit {
  override fun invoke(params1: BranchParams) {
    params1.putAnalyticsData(params)

    putEntry(
        text = balance,
        prefix = "customerBalance",
        key = "value",
        param = params1
    )
  }
}
