package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import app.errors.extractErrorMessage
import kotlinx.coroutines.launch

fun SearchProductViewModel.getSearchTotalCount(
    searchKeyword: String
) {
    viewModelScope.launch {
        // Loading is published before the request, and the coroutine later replaces it with
        // Success or Failure.
        _recommendationState.value = SearchResultState.Loading
        // Super sections apply to the super store type without a location filter, or to the "4" / "2,4" filters
        val supermallCondition = {
            queryParams["floctypes"] == null && userPreference.storeType == "SUPER" ||
                queryParams["floctypes"] == "4" || queryParams["floctypes"] == "2,4"
        }
        // Sections use queryKeyword, or an empty string when it is null, while the request itself
        // sends searchKeyword.
        val buildSection = buildSections(
            keywordResult = queryKeyword.value ?: "",
            isSuper = supermallCondition(),
            isGlobalSearch = isGlobalMode
        )
        searchResultTotalCountUseCase.invoke(
            keyword = searchKeyword,
            sections = buildSection,
            queryParams = queryParams,
            sortPosition = selectedPosition.value
        ).onSuccess { result ->
            _recommendationState.value = SearchResultState.Success(
                count = result.count,
                crossSellCount = result.crossSellCount,
                searchRelevanceCount = result.searchRelevanceCount
            )
        }.onFailure { throwable ->
            _recommendationState.value = SearchResultState.Failure(
                message = throwable.extractErrorMessage()
            )
        }
    }
}
