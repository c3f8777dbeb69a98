/*
 * Flips the wrapped Compose boolean each time it is invoked.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState

class ToggleBooleanState(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
