package app.velvivel.viewmodel

import app.kitchen.modifier.OperationResult
import kitchen.modifier.VelviVelBottomSheetState

/**
 * Coroutine continuation encapsulating the async work that sets modifier state based on the initial payload.
 */
internal suspend fun VelviVelBottomSheetViewModel.initialDataContinuation(
    viewModel: VelviVelBottomSheetViewModel,
    forceRefresh: Boolean,
    selectedProduct: VelviVelBottomSheetState
) {
    // Reset to Empty first, so a Failure or Initial left from an earlier load is not shown while
    // this one runs.
    viewModel.modifierListState.value = OperationResult.Empty

    // On success, quantity comes from the passed selection rather than the loaded data, and every
    // price field is recomputed for it. On failure, productState is left as it was.
    viewModel.initialModifierUseCase(forceRefresh = forceRefresh, selectedProduct = selectedProduct).fold(
        onSuccess = { data ->
            viewModel.modifierListState.value = OperationResult.Initial

            val currentQuantity = selectedProduct.quantity
            viewModel.productState.value = data.copy(
                quantity = currentQuantity,
                finalPrice = viewModel.calculateExtraPrice(data.selectedModifier, currentQuantity, data.mainProductUiModel),
                baseFinalPrice = viewModel.calculateTotalPrice(data.selectedModifier, currentQuantity, data.mainProductUiModel),
                finalProductPrice = viewModel.getUnitPrice(currentQuantity, data.mainProductUiModel),
                discountPercentageFmt = viewModel.getDiscountLabel(selectedProduct.quantity, viewModel, data.mainProductUiModel),
                discountLabel = getDiscountText(selectedProduct.quantity, data, data.activeProductUiModel)
            )
        },
        onFailure = { error ->
            viewModel.modifierListState.value = OperationResult.Failure(error)
        }
    )
}
