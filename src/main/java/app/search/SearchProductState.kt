/*
 * Holds the search product screen state: loading, error and paging flags, products per search
 * mode, list scroll state, totals and search texts, each with a default.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListState

data class SearchProductState(
    val isLoadingProducts: Boolean = false,
    val isErrorLoadingProducts: Boolean = false,
    val hasNextProducts: Boolean = false,
    val isLoadMoreData: Boolean = false,
    val products: ProductData = ProductData(),
    val scrollState: LazyListState = LazyListState(),
    val totalElement: Int = 0,
    val productRecomTotalElement: Int = 0,
    val newSection: String = "",
    val keywordSuggestion: String = "",
    val searchText: String = "",
)
