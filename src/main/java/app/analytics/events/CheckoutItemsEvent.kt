/*
 * Fills a BranchParams for a checkout step. It writes the common properties, the customer balance,
 * the step number, the chosen option and the item array, in that order.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CheckoutItemsEvent(
    private val params: CommonPropertyModel,
    private val balance : String,
    private val step: Int,
    private val option: String,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit{
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)
    // Here the balance arrives as a String and is passed on unchanged, unlike the Int balances
    // that other events convert.
    putEntry(
        text = balance,
        prefix = "customerBalance",
        key = "value",
        param = p1
    )
    // Only step skips putEntry. It is put directly as an IntParam rather than as text.
    p1.put(
        "checkoutStep",
        BranchParams.BranchParam.IntParam(
            step
        )
    )
    putEntry(
        text = option,
        prefix = "checkoutOption",
        key = "value",
        param = p1
    )
    p1.put(
        "items",
        BranchParams.BranchParam.ArrayHashMapParam(
            items
        )
    )
  }
}
