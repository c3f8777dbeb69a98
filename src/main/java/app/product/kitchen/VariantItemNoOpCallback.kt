/*
 * Accepts a bottom-sheet ProductVariantItem and does nothing with it at all.
 */
package app.product.kitchen

import app.kitchen.modifier.VelviVelBottomSheetUiState

object VariantItemNoOpCallback : (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit {
    override fun invoke(item: VelviVelBottomSheetUiState.ProductVariantItem) = Unit
}
