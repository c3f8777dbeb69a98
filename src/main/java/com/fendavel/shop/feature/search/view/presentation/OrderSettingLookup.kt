package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State
import kitchen.modifier.VelviVelBottomSheetState

class OrderSettingLookup(
    private val state: State<BottomSheetState>,
) : () -> VelviVelBottomSheetState {

    override fun invoke(): VelviVelBottomSheetState {
        val state = state.value
        // Any other sheet state yields a new default VelviVelBottomSheetState, so the
        // result is never null.
        return (state as? BottomSheetState.VelviVel)?.data
            ?: VelviVelBottomSheetState()
    }
}
