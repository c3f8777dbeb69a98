/*
 * Writes the common properties, an item array and an item_list label into a BranchParams, in that
 * order.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CartItemsEvent(
  private val params: CommonPropertyModel,
  private val text: String,
  private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    // The whole items array goes in as one ArrayHashMapParam under "items", ahead of the text
    // entry.
    p1.put(
        "items",
        BranchParams.BranchParam.ArrayHashMapParam(
            items
        )
    )

    putEntry(
        text = text,
        prefix = "item_list",
        key = "value",
        param = p1
    )
  }
}
