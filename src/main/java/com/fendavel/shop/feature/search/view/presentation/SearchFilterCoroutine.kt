/*
 * Applies the filter panel's current selection to the product view model. It copies the checked
 * filters into the query params, resets paging, and reloads the category section and search
 * results for the current keyword. When anything is selected, it also picks a cart mode and
 * collects the bottom bar info for that mode.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import cart.CartMode
import app.routing.launchFlowCollection
import filter.FilterUiState

internal fun SearchFilterCoroutine(activity: SearchProductActivity, filterState: State<FilterUiState>){
    val viewModel = activity.productViewModel
    val tempQueryParams = filterState.value.filterChecked
    val isSelectAll = filterState.value.isSelectAll
    with(viewModel) {
        queryParams = tempQueryParams
        resetPageState()

        // Exact string match: floctypes "4" or "2,4" counts as super, but "4,2" does not.
        val isSuperSelected =
            tempQueryParams["floctypes"] == "4" || tempQueryParams["floctypes"] == "2,4"

        loadCategoryPageSection(keywordLiveData.value ?: "", isSuperSelected, isSelectAll)

        fetchSearchResults(false, selectedPosition.value, keywordLiveData.value ?: "")

        // With no checked filters and no select-all, the search mode and bottom bar are left as
        // they were.
        if (isSelectAll || tempQueryParams.isNotEmpty()) {
            // Select-all takes priority, so select-all together with floctypes "4" still gives
            // GLOBAL.
            val cartMode = if (isSelectAll) {
                CartMode.GLOBAL
            } else if (isSuperSelected) {
                CartMode.SUPER
            } else {
                CartMode.INSTANT
            }

            searchMode.value = cartMode

            viewModelScope.launchFlowCollection { getBottomBarInfo(cartMode) }
        }
    }
}
