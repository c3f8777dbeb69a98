/*
 * A callback that sets the given state to true each time it runs.
 */
package app.loyalty.ui

import androidx.compose.runtime.MutableState

class ShowFaqAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
