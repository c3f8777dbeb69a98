/*
 * Copies a failed cart result's message into the shared error state; any state other than Fail
 * leaves the current message unchanged.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.state.AtcState

/**
 * Sets error message from edit cart result
 */
class EditCartFailMessageSetter(
    private val errorMessage: MutableState<String>,
    private val cartState: State<AtcState>
) {
    operator fun invoke() {
        if (cartState.value is AtcState.Fail) {
            val failState = cartState.value as AtcState.Fail
            // A null message becomes an empty string.
            errorMessage.value = failState.message ?: ""
        }
    }
}
