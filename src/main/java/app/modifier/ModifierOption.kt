/*
 * Closed set of modifier choices, each with a fixed name string. VelviVel and ModifierItem also
 * carry a bottom-sheet state, defaulting to a new instance, which takes part in their data-class
 * equality.
 */
package app.modifier

import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState

sealed class ModifierOption(val name: String) {
    object NoneOption : ModifierOption("none")

    data class VelviVel(
        val state: VelviVelBottomSheetState = VelviVelBottomSheetState()
    ) : ModifierOption("modifier")

    data class ModifierItem(val state: ModifierItemBottomSheetState = ModifierItemBottomSheetState()) : ModifierOption("modifierItem")
    object ProductVariantOption :  ModifierOption("productVariant")
}
