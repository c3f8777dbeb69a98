package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.MutableState

class DismissFlagAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Always sets the flag to false; this action never raises it.
        visibleState.value = false
    }
}
