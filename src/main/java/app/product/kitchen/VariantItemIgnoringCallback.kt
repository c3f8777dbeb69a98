/*
 * Callback for a ProductVariantItem that ignores the item and returns Unit.
 */
package app.product.kitchen

import app.kitchen.modifier.VelviVelBottomSheetUiState

object VariantItemIgnoringCallback : (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit {
    override fun invoke(item: VelviVelBottomSheetUiState.ProductVariantItem) = Unit
}
