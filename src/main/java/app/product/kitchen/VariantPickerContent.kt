/*
 * Captures every argument for VelviVelSheetContent at construction and replays them when called
 * with a Composer, so the sheet content can be handed on as a (Composer, Int) -> Unit value.
 */
package app.product.kitchen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier
import app.util.h

class VariantPickerContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val variantState: VelviVelBottomSheetUiState,
    private val onDismiss: () -> Unit,
    private val onReset: () -> Unit,
    private val onVariantSelected: (Int) -> Unit,
    private val onItemClick: (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val onModifierSelected: (SelectedModifier, ModifierEvent) -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument of invoke is never read; instead the stored changedFlags gets its
     * lowest bit set before going to h.R, so 6 becomes 7 and 7 stays 7, while defaultFlags passes
     * through as given.
     */
    override fun invoke(composer: Composer, changed: Int) = VelviVelSheetContent(
        modifier = modifier,
        variantState = variantState,
        onDismiss = onDismiss,
        onReset = onReset,
        onVariantSelected = onVariantSelected,
        onItemClick = onItemClick,
        onIndexChanged = onIndexChanged,
        onModifierSelected = onModifierSelected,
        enabled = enabled,
        composer = composer,
        changed = h.R(changedFlags or 0x1),
        default = defaultFlags,
    )
}
