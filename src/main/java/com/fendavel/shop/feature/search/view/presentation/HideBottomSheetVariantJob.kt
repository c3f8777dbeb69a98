/*
 * Closes the ProductVariant2 sheet, if it is the one shown, by delegating to hideBottomSheet.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SearchProductViewModel.hideBottomSheetVariant() {
    viewModelScope.launch {
        hideBottomSheet(
            BottomSheetState.ProductVariant2
        )
    }
}
