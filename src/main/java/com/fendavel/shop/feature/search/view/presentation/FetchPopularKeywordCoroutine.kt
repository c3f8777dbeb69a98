/*
 * Loads the popular keyword list into filterState as KeywordLoaded, or sets KeywordIdle when the
 * list is empty or the request fails.
 */
package com.fendavel.shop.feature.search.view.presentation

suspend fun SearchProductViewModel.fetchPopularKeyword(){
    popularRepository.fetchPopularKeywordList().onSuccess { response ->
        if (response.data.isEmpty()) {
            filterState.value = KeywordState.KeywordIdle
        } else {
            filterState.value = KeywordState.KeywordLoaded(response.data)
        }

    }.onFailure{
        filterState.value= KeywordState.KeywordIdle
    }
}
