/*
 * Writes the common properties, then a search_type StringParam taken from the label of the
 * optional SearchSource.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SearchTypeEvent(
  private val params: CommonPropertyModel,
  private val searchQuery: CartAnalyticsRouter.SearchSource?,
) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    p1.putAnalyticsData(params)

    // orEmpty turns a null searchQuery into an empty string, so search_type is always put.
    val searchType: String = searchQuery?.label.orEmpty()

    p1.put(
        "search_type",
        BranchParams.BranchParam.StringParam(searchType)
    )
  }
}
