/*
 * Fills a BranchParams for a detailed search result. It writes the search type, four result counts
 * and the page source, and only then the common properties.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class SearchResultDetailEvent(
    private val params: CommonPropertyModel,
    private val searchQuery: CartAnalyticsRouter.SearchSource?,
    private val productCount: String,
    private val recomCount: String,
    private val crossSellCount: String,
    private val totalCount: String,
    private val pageSource: String
) : (BranchParams) -> Unit{
  override fun invoke(p1: BranchParams) {
    // A null searchQuery gives an empty string through orEmpty, so the search_type entry is still
    // written rather than left out.
    val searchType: String = searchQuery?.label.orEmpty()

    // search_type is put directly as a StringParam, while the counts below go through putEntry.
    p1.put(
        "search_type",
        BranchParams.BranchParam.StringParam(searchType)
    )

    // The counts arrive as Strings and are passed on unchanged. No parsing or range check happens,
    // and no check ties the total to the other counts.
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

    // The common properties are written last here, after all the search entries. Most events in
    // this package write them first.
    p1.putAnalyticsData(params)
  }
}
