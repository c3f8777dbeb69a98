/*
 * Handles a bottom-sheet choice by marking the form as submitted and then storing the chosen
 * BottomSheetState for readers of these states.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState

class ReasonSelectedHandler(
    private val isSubmitted: MutableState<Boolean>,
    private val selectedReason: MutableState<BottomSheetState>,
) : (BottomSheetState) -> Unit {
    override fun invoke(it: BottomSheetState) {
        isSubmitted.value = true
        selectedReason.value = it
    }
}
