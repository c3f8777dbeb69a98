package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Moves the bottom sheet to match the current tipping state.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun TippingStateCoroutine(
    sheetState: ModalBottomSheetState,
    tippingState: MutableState<TippingState>
) {
    // Idle hides the sheet; every other state, Refund and Closed included, shows it.
    when (tippingState.value) {
        is TippingState.Idle -> sheetState.hide()
        else -> sheetState.show()
    }
}
