package app.velvivel.viewmodel

import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateExtraPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateTotalPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountLabel
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountText
import app.kitchen.modifier.OperationResult
import kotlinx.coroutines.flow.update

/**
 * Coroutine continuation for loading product details asynchronously.
 */
internal suspend fun ProductModifierViewModel.productDetailContinuation(
    viewModel: ProductModifierViewModel,
    productId: Int,
    forceRefresh: Boolean
) {
    // update may rerun its lambda if productState changes at the same time, so prices are
    // recomputed from the latest quantity. The stored selection is taken from the loaded list,
    // matching the prices. Required-modifier fields come from the loaded list. Failure only sets
    // modifierListState and leaves productState untouched.
    viewModel.getActiveProductModifierUseCase(productId, forceRefresh).fold(
        onSuccess = { modifierList ->
            viewModel.productState.update { current ->
                current.copy(
                    finalPrice = calculateExtraPrice(viewModel, modifierList.selectedModifier, current.quantity, modifierList.activeProductUiModel),
                    baseFinalPrice = calculateTotalPrice(viewModel, modifierList.selectedModifier, current.quantity, modifierList.activeProductUiModel),
                    finalProductPrice = viewModel.getUnitPrice(current.quantity, modifierList.activeProductUiModel),
                    discountPercentageFmt = getDiscountLabel(current.quantity, viewModel, modifierList.activeProductUiModel),
                    discountLabel = getDiscountText(current.quantity, current, modifierList.activeProductUiModel),
                    activeProductUiModel = modifierList.activeProductUiModel,
                    modifierStock = modifierList.modifierStock,
                    requiredModifier = modifierList.requiredModifier,
                    selectedModifier = modifierList.selectedModifier,
                    isRequiredModifierSelected = modifierList.isRequiredModifierSelected
                )
            }
        },
        onFailure = { error ->
            viewModel.modifierListView.value = OperationResult.Fail(error)
        }
    )
}
