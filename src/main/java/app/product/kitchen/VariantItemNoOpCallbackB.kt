/*
 * Takes a ProductVariantItem and has no effect, holding no state at all.
 */
package app.product.kitchen

import app.kitchen.modifier.VelviVelBottomSheetUiState

object VariantItemNoOpCallbackB : (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit {
    override fun invoke(item: VelviVelBottomSheetUiState.ProductVariantItem) = Unit
}
