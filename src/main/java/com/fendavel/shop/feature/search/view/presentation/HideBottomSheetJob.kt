/*
 * Closes a bottom sheet only when it is the one currently shown, matched by name, by resetting
 * searchUiState to Modifier. Any other state is kept.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch

fun SearchProductViewModel.hideBottomSheet(
    hideTo: BottomSheetState
) {
    viewModelScope.launch {
        searchUiState.getAndUpdate { state ->
            return@getAndUpdate if (state.name == hideTo.name) {
                BottomSheetState.Modifier
            } else {
                state
            }
        }
    }
}
