/*
 * Loads the initial modifier data for a selected bottom-sheet product and publishes it through two
 * flows. modifierListView goes to Empty first, then to Initial on success or to Fail carrying the
 * error. On success, productState gets the loaded state with its price and discount fields
 * recomputed for the quantity from selectedProduct.
 */
package app.velvivel.viewmodel

import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateExtraPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateTotalPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountLabel
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountText
import app.kitchen.modifier.OperationResult
import kitchen.modifier.VelviVelBottomSheetState

/**
 * Coroutine continuation encapsulating the async work that sets modifier state based on the initial payload.
 */
internal suspend fun ProductModifierViewModel.initialDataContinuation(
    viewModel: ProductModifierViewModel,
    forceRefresh: Boolean,
    selectedProduct: VelviVelBottomSheetState
) {
    // Setting Empty before the use case runs clears any earlier Initial or Fail result before the
    // new one arrives.
    viewModel.modifierListView.value = OperationResult.Empty

    // The quantity comes from selectedProduct, not from the loaded data, so the chosen count
    // survives the load and every price is computed from it. productState is assigned whole here,
    // not merged through update, so it replaces any earlier state.
    viewModel.getInitialModifierUseCase(forceRefresh, selectedProduct).fold(
        onSuccess = { data ->
            viewModel.modifierListView.value = OperationResult.Initial

            val currentQuantity = selectedProduct.quantity
            viewModel.productState.value = data.copy(
                quantity = currentQuantity,
                finalPrice = calculateExtraPrice(viewModel, data.selectedModifier, currentQuantity, data.activeProductUiModel),
                baseFinalPrice = calculateTotalPrice(viewModel, data.selectedModifier, currentQuantity, data.activeProductUiModel),
                finalProductPrice = viewModel.getUnitPrice(currentQuantity, data.activeProductUiModel),
                discountPercentageFmt = getDiscountLabel(selectedProduct.quantity, viewModel, data.activeProductUiModel),
                discountLabel = getDiscountText(selectedProduct.quantity, data, data.activeProductUiModel)
            )
        },
        onFailure = { error ->
            viewModel.modifierListView.value = OperationResult.Fail(error)
        }
    )
}
