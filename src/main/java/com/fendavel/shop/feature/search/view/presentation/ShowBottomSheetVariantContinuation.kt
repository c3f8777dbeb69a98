/*
 * Replaces the view model's search UI state with the ProductVariant2 bottom sheet, ignoring
 * whatever value it held before.
 */
package com.fendavel.shop.feature.search.view.presentation

import kotlinx.coroutines.flow.update

internal fun showBottomSheetVariantContinuation(viewModel: SearchProductViewModel) {
    viewModel.searchUiState.update { BottomSheetState.ProductVariant2 }
}
