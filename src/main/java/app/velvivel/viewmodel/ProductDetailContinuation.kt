package app.velvivel.viewmodel

import app.kitchen.modifier.OperationResult
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.update

/**
 * Coroutine continuation for loading product details asynchronously.
 */
internal suspend fun VelviVelBottomSheetViewModel.productDetailContinuation(
    viewModel: VelviVelBottomSheetViewModel,
    productId: Int,
    forceRefresh: Boolean
) {
    // update may rerun its lambda if productState changes at the same time, so prices are
    // recomputed from the latest quantity. The stored selection is reset to an empty set for the
    // new product. Required-modifier fields come from the loaded list. Failure only sets
    // modifierListState and leaves productState untouched.
    viewModel.activeModifierUseCase(productId, forceRefresh).fold(
        onSuccess = { modifierList ->
            viewModel.productState.update { current ->
                current.copy(
                    finalPrice = viewModel.calculateExtraPrice(modifierList.selectedModifier, current.quantity, modifierList.activeProductUiModel),
                    baseFinalPrice = viewModel.calculateTotalPrice(modifierList.selectedModifier, current.quantity, modifierList.activeProductUiModel),
                    finalProductPrice = viewModel.getUnitPrice(current.quantity, modifierList.activeProductUiModel),
                    discountPercentageFmt = viewModel.getDiscountLabel(current.quantity, viewModel, modifierList.activeProductUiModel),
                    discountLabel = getDiscountText(current.quantity, current, modifierList.activeProductUiModel),
                    activeProductUiModel = modifierList.activeProductUiModel,
                    modifierStock = modifierList.modifierStock,
                    requiredModifier = modifierList.requiredModifier,
                    selectedModifier = persistentSetOf(),
                    isRequiredModifierSelected = modifierList.isRequiredModifierSelected
                )
            }
        },
        onFailure = { error ->
            viewModel.modifierListState.value = OperationResult.Failure(error)
        }
    )
}
