package com.fendavel.shop.feature.search.view.presentation

import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState

/**
 * name identifies each sheet. Modifier has an empty name, while VelviVel uses "modifier",
 * so matching on "modifier" never selects Modifier.
 */
sealed class BottomSheetState(val name: String) {

    object Modifier : BottomSheetState("")
    object ProductVariant2 : BottomSheetState("productVariant")
    data class VelviVel(
        val data: VelviVelBottomSheetState = VelviVelBottomSheetState()
    ) : BottomSheetState("modifier")
    data class ModifierItem(
        val data: ModifierItemBottomSheetState = ModifierItemBottomSheetState()
    ) : BottomSheetState("modifierItem")
}
