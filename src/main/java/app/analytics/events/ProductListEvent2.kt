/*
 * Fills a BranchParams for a product list. It writes the common properties and the items array,
 * then three text entries whose values are fixed inside the class.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ProductListEvent2(
    private val params: CommonPropertyModel,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {

    /**
     * These three values are constants, not constructor arguments. Every instance therefore sends
     * the same item_list label, currentSite and cartId, and only params and items vary between
     * calls.
     */
    private val text = "/pwp - product list"
    private val currentSite = ""
    private val cartId = ""

    override fun invoke(p1: BranchParams) {
        p1.putAnalyticsData(params)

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
        putEntry(
            text = currentSite,
            prefix = "currentSite",
            key = "value",
            param = p1
        )
        putEntry(
            text = cartId,
            prefix = "cartId",
            key = "value",
            param = p1
        )
    }
}
