/*
 * Relays each ProductVariantItem it receives straight to onVariantItemSelected, with no filtering
 * or changes.
 */
package app.product.kitchen

import app.kitchen.modifier.VelviVelBottomSheetUiState

class VariantItemForwarder(
    private val onVariantItemSelected: (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit,
) : (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit {
    override fun invoke(item: VelviVelBottomSheetUiState.ProductVariantItem) =
        onVariantItemSelected(item)
}
