/*
 * Captures bottom-sheet state and its callbacks so that ProductDetailContent can be passed around
 * as a composable lambda with no parameters.
 */
package app.product.kitchen

import androidx.compose.runtime.Composable
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier
import app.kitchen.modifier.VelviVelBottomSheetUiState.ProductVariantItem

internal class OrderSheetLambda(
    private val uiState: VelviVelBottomSheetUiState,
    private val isSheetOpen: Boolean,
    private val onModifierEvent: (SelectedModifier, ModifierEvent) -> Unit,
    private val onVariantClick: (ProductVariantItem) -> Unit,
    private val onSizeSelect: (Int) -> Unit,
    private val onTierSelect: (Int) -> Unit,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional and follow a different order from the constructor, so any
        // change to ProductDetailContent's parameter order must be mirrored here. Because
        // onConfirm and onDismiss share the same type, swapping them would still compile.
        ProductDetailContent(uiState, onConfirm, onDismiss, onVariantClick, onSizeSelect, onTierSelect, onModifierEvent, isSheetOpen)
    }
}
