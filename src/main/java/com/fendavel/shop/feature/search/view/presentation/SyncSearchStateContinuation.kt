/*
 * Copies the currently selected sort from the filter state into the ViewModel's shareRepository.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State
import filter.FilterUiState

suspend fun SearchProductActivity.syncSearchState(state: State<FilterUiState>) {
    productViewModel.shareRepository = state.value.selectedSort
}
