package com.fendavel.shop.feature.search.view.presentation

import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState

/**
 * name identifies each sheet. Modifier has an empty name, while VelviVel uses "modifier",
 * so matching on "modifier" never selects Modifier.
 */
sealed class BottomSheetState(val name: String) {
    /** The campaign of the open modifier sheet's product; a removal sends it. */
    val pwpCampaignId: Int? get() = (this as? VelviVel)?.data?.modifierAttribute?.pwpCampaignId


    object Modifier : BottomSheetState("")
    object ProductVariant2 : BottomSheetState("productVariant")
    data class VelviVel(
        val data: VelviVelBottomSheetState = VelviVelBottomSheetState()
    ) : BottomSheetState("modifier")
    data class ModifierItem(
        val data: ModifierItemBottomSheetState = ModifierItemBottomSheetState()
    ) : BottomSheetState("modifierItem")
}
