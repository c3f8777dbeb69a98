/*
 * Writes the common properties, the sourceName as the item_list entry and the item array into a
 * BranchParams.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ItemListOnlyEvent(
    private val params: CommonPropertyModel,
    private val sourceName: String,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit{
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    putEntry(
        text = sourceName,
        prefix = "item_list",
        key = "value",
        param = p1
    )

    // The order here is the reverse of ItemListEvent3: the item_list text goes in before the items
    // array.
    p1.put(
        "items",
        BranchParams.BranchParam.ArrayHashMapParam(
            items
        )
    )
  }
}
