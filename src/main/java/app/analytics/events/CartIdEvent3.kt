/*
 * Writes the common properties, then passes the constructor text to putEntry under the cartId
 * prefix. No check or change is made to the text.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class CartIdEvent3(private val params: CommonPropertyModel, private val text: String) :
    (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    putEntry(
        text = text,
        prefix = "cartId",
        key = "value",
        param = p1
    )
  }
}
