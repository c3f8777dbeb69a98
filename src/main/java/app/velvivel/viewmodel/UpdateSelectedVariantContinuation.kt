/*
 * Stores the chosen variant in productState, then reloads modifier details for that variant's
 * product id in a separate IO-dispatcher coroutine, returning without waiting for that load.
 */
package app.velvivel.viewmodel

import androidx.lifecycle.viewModelScope
import app.kitchen.modifier.VelviVelBottomSheetUiState.ProductVariantItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ProductModifierViewModel.updateSelectedVariantContinuation(
    viewModel: ProductModifierViewModel,
    variant: ProductVariantItem,
    forceRefresh: Boolean
) {
    viewModel.productState.update { currentState ->
        currentState.copy(
            selectedProductVariant = variant
        )
    }

    val productId = variant.productData.productId
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.productDetailContinuation(viewModel, productId, forceRefresh)
    }
}
