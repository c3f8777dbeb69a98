/*
 * Predicate telling whether the bottom sheet is currently ProductVariant2, reading the state fresh
 * on each call.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State

class IsSuccessStateCheck(
    private val state: State<BottomSheetState>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value is BottomSheetState.ProductVariant2
    }
}
