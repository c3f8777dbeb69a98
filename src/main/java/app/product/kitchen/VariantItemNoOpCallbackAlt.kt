/*
 * Stateless item callback; invoke discards the ProductVariantItem it is given.
 */
package app.product.kitchen

import app.kitchen.modifier.VelviVelBottomSheetUiState

object VariantItemNoOpCallbackAlt : (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit {
    override fun invoke(item: VelviVelBottomSheetUiState.ProductVariantItem) = Unit
}
