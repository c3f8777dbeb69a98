/*
 * A callable that forwards to SearchProductActivity.handleUiEvent, passing whether the product
 * list is in its success state. That state is read on each invoke, not when the object is built.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State

internal class SearchResultsUpdater(
    private val activity: SearchProductActivity,
    private val searchViewModel: SearchEvent,
    val filterState: State<ProductListState>
): () -> Unit {
    override fun invoke() {
        SearchProductActivity.handleUiEvent(
            searchViewModel, activity,
            filterState.value is ProductListState.SuccessState
        )
    }
}
