/*
 * Fills a BranchParams with the common properties, the items array and an item_list label taken
 * from the constructor text.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ItemListEvent3(
    private val params: CommonPropertyModel,
    private val text: String,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        p1.putAnalyticsData(params)

        // The array is wrapped as one ArrayHashMapParam under the fixed key "items". The item_list
        // text entry is written after it.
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
