package app.velvivel.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun VelviVelBottomSheetViewModel.updateQuantityContinuation(
    viewModel: VelviVelBottomSheetViewModel,
    quantity: Int
) {
    // Every price and discount field depends on quantity, so all of them are recomputed together.
    // The lambda may rerun under contention, so it must stay free of side effects.
    viewModel.productState.update { currentState ->
        currentState.copy(
            quantity = quantity,
            finalPrice = viewModel.calculateExtraPrice(
                currentState.selectedModifier,
                quantity,
                currentState.activeProductUiModel
            ),
            baseFinalPrice = viewModel.calculateTotalPrice(
                currentState.selectedModifier,
                quantity,
                currentState.activeProductUiModel
            ),
            finalProductPrice = viewModel.getUnitPrice(quantity, currentState.activeProductUiModel),
            discountPercentageFmt = viewModel.getDiscountLabel(quantity, viewModel, currentState.activeProductUiModel),
            discountLabel = getDiscountText(quantity, currentState, currentState.activeProductUiModel)
        )
    }
}
