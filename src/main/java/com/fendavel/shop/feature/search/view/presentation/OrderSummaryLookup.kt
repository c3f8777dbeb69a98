/*
 * Returns the modifier-item sheet data when the bottom sheet is in that state, otherwise a freshly
 * built default, so callers never get null.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State
import kitchen.modifier.ModifierItemBottomSheetState

class OrderSummaryLookup(
    private val state: State<BottomSheetState>,
) : () -> ModifierItemBottomSheetState {

    override fun invoke(): ModifierItemBottomSheetState {
        val state = state.value
        return (state as? BottomSheetState.ModifierItem)?.data
            ?: ModifierItemBottomSheetState()
    }
}
