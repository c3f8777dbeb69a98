/*
 * Writes a search result summary into a BranchParams: the search type, the product, recommendation
 * and cross-sell counts, the total, the page source, and finally the common properties.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SearchResultEvent(
  private val params: CommonPropertyModel,
  private val searchQuery: CartAnalyticsRouter.SearchSource?,
  private val productCount: String,
  private val recomCount: String,
  private val crossSellCount: String,
  private val totalCount: String,
  private val pageSource: String
) : (BranchParams) -> Unit {
  override fun invoke(p1: BranchParams) {
    // searchType is the label of searchQuery, or an empty string when searchQuery is null, so this
    // step never fails on a missing source.
    val searchType: String = searchQuery?.label.orEmpty()

    p1.put(
        "search_type",
        BranchParams.BranchParam.StringParam(searchType)
    )

    // Each count is text supplied by the caller and is forwarded through putEntry as is.
    putEntry(
        text = productCount,
        prefix = "count_product_result",
        key = "value",
        param = p1
    )

    putEntry(
        text = recomCount,
        prefix = "count_product_recom_result",
        key = "value",
        param = p1
    )

    putEntry(
        text = crossSellCount,
        prefix = "count_product_crosssell_result",
        key = "value",
        param = p1
    )

    putEntry(
        text = totalCount,
        prefix = "count_product_total",
        key = "value",
        param = p1
    )

    putEntry(
        text = pageSource,
        prefix = "page_source",
        key = "value",
        param = p1
    )

    // Unlike most events here, putAnalyticsData comes at the end, so it runs after every search
    // entry has been put.
    p1.putAnalyticsData(params)
  }
}
