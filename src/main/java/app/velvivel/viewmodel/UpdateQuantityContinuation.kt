/*
 * Sets a new quantity in productState. It then recomputes the extra price, total price, unit price
 * and both discount fields from the current selected modifiers and active product.
 */
package app.velvivel.viewmodel

import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateExtraPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.calculateTotalPrice
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountLabel
import app.velvivel.viewmodel.ProductModifierViewModel.Companion.getDiscountText
import kotlinx.coroutines.flow.update

internal suspend fun ProductModifierViewModel.updateQuantityContinuation(
    viewModel: ProductModifierViewModel,
    quantity: Int
) {
    // update may rerun its lambda if productState changes at the same time, so modifiers and
    // product are read from currentState. The given quantity, not currentState.quantity, feeds
    // every calculation.
    viewModel.productState.update { currentState ->
        currentState.copy(
            quantity = quantity,
            finalPrice = calculateExtraPrice(
                viewModel,
                currentState.selectedModifier,
                quantity,
                currentState.activeProductUiModel
            ),
            baseFinalPrice = calculateTotalPrice(
                viewModel,
                currentState.selectedModifier,
                quantity,
                currentState.activeProductUiModel
            ),
            finalProductPrice = viewModel.getUnitPrice(quantity, currentState.activeProductUiModel),
            discountPercentageFmt = getDiscountLabel(quantity, viewModel, currentState.activeProductUiModel),
            discountLabel = getDiscountText(quantity, currentState, currentState.activeProductUiModel)
        )
    }
}
