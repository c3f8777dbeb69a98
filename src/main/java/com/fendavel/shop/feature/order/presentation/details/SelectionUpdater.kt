/*
 * A callback that takes a chosen BottomSheetState, sets the flag state to true and stores the
 * choice in the selected state.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState

class SelectionUpdater(
    private val flagState: MutableState<Boolean>,
    private val selectedState: MutableState<BottomSheetState>
) : (BottomSheetState) -> Unit {

    override fun invoke(it: BottomSheetState) {
        flagState.value = true
        selectedState.value = it
    }
}
