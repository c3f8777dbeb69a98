/*
 * Holds the arguments for ProductDetailContent and calls it with whatever Composer it is given,
 * giving that content the shape of a (Composer, Int) -> Unit value.
 */
package app.product.kitchen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier
import app.util.h

class VariantPickerContentAlt(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val variantState: VelviVelBottomSheetUiState,
    private val onDismiss: () -> Unit,
    private val onReset: () -> Unit,
    private val onItemClick: (VelviVelBottomSheetUiState.ProductVariantItem) -> Unit,
    private val onIndexChanged: (Int) -> Unit,
    private val onQuantityChanged: (Int) -> Unit,
    private val onModifierSelected: (SelectedModifier, ModifierEvent) -> Unit,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke goes unused; changedFlags is ORed with 0x1 before h.R, so
        // 4 becomes 5 and an odd value is unchanged, and defaultFlags is passed exactly as stored.
        ProductDetailContent(
            modifier = modifier,
            variantState = variantState,
            onDismiss = onDismiss,
            onReset = onReset,
            onItemClick = onItemClick,
            onIndexChanged = onIndexChanged,
            onQuantityChanged = onQuantityChanged,
            onModifierSelected = onModifierSelected,
            enabled = enabled,
            composer = composer,
            changed = h.R(changedFlags or 0x1),
            default = defaultFlags,
        )
    }
}
