/*
 * Runs the action, then empties the text state, so the action still sees the old text.
 */
package app.feedback.bottomsheet

import androidx.compose.runtime.MutableState

class ClearAfterAction(
    private val state: MutableState<String>,
    private val onAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAction()
        state.value = ""
    }
}
