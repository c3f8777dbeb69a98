package app.search

import scroll.MessageEntity

/**
 * Every field has a default, so SearchProductState() is a complete empty state.
 */
data class SearchProductState(
    val isLoadingProducts: Boolean = false,
    val isErrorLoadingProducts: Boolean = false,
    val hasNextProducts: Boolean = false,
    val isLoadMoreData: Boolean = false,
    val products: ProductData = ProductData(),
    val scrollState: MessageEntity = MessageEntity(),
    val totalElement: Int = 0,
    val productRecomTotalElement: Int = 0,
    val newSection: String = "",
    val keywordSuggestion: String = "",
    val searchText: String = "",
)
