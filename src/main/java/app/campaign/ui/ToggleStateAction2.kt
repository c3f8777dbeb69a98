/*
 * A callable object that flips a shared Boolean Compose state on each invocation.
 */
package app.campaign.ui

import androidx.compose.runtime.MutableState

class ToggleStateAction2(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
      state.value = state.value.not()
    }
}
