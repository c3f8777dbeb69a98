package com.fendavel.shop.feature.order.presentation.tipping

import androidx.compose.runtime.MutableState
import app.material.g5

// Moves the bottom sheet to match the current tipping state.
internal suspend fun TippingStateCoroutine(
    sheetState: g5,
    tippingState: MutableState<TippingState>
) {
    // Idle makes one sheet call; every other state, Refund and Closed included, makes the other.
    when (tippingState.value) {
        is TippingState.Idle -> sheetState.d()
        else -> sheetState.f()
    }
}
