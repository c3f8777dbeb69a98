/*
 * Writes the common properties into the BranchParams, followed by one customerBalance entry.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CustomerBalanceEvent(private val params: CommonPropertyModel, private val balance: String) :
    (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        p1.putAnalyticsData(params)

        // The balance is already a String and is passed through as given, without parsing or
        // formatting.
        putEntry(
            text = balance,
            prefix = "customerBalance",
            key = "value",
            param = p1
        )
    }
}
