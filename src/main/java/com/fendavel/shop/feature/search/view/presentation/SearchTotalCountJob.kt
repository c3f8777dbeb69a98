/*
 * Fetches the result counts for a keyword. It first sets recommendationState to Loading, then
 * builds search sections from the keyword, the super-store condition and global mode. It calls the
 * total-count use case with the current query params, and ends in Success with the main,
 * cross-sell and relevance counts, or in Fail with the extracted error message.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import app.errors.extractErrorMessage
import kotlinx.coroutines.launch

fun SearchProductViewModel.getSearchTotalCount(
    searchKeyword: String
) {
    viewModelScope.launch {
        recommendationState.value = SearchResultState.Loading
        // Super sections apply to the super store type without a location filter, or to the "4" / "2,4" filters
        val supermallCondition = {
            queryParams["floctypes"] == null && appPreference.getHomeScreenType() == "SUPER" ||
                queryParams["floctypes"] == "4" || queryParams["floctypes"] == "2,4"
        }
        // The sections use keywordLiveData, which can differ from the searchKeyword passed to the
        // use case; a null value becomes an empty string.
        val buildSection = SearchProductViewModel.buildSections(
            keyword = keywordLiveData.value ?: "",
            type = supermallCondition(),
            mode = isGlobalMode
        )
        // pageSize is taken from selectedPosition's current value.
        searchResultTotalCountUseCase.invoke(
            keyword = searchKeyword,
            searchModes = buildSection,
            params = queryParams,
            pageSize = selectedPosition.value
        ).onSuccess { result ->
            recommendationState.value = SearchResultState.Success(
                mainCount = result.count,
                crossSellCount = result.crossSellCount,
                productRecomCount = result.searchRelevanceCount
            )
        }.onFailure { throwable ->
            recommendationState.value = SearchResultState.Fail(
                message = throwable.extractErrorMessage()
            )
        }
    }
}
