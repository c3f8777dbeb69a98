/*
 * Passes the current text to the submit callback and then clears it, so the callback gets the
 * value from before the reset.
 */
package app.feedback.bottomsheet

import androidx.compose.runtime.MutableState

class SubmitAndClear(
    private val state: MutableState<String>,
    private val onSubmit: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSubmit(state.value)
        state.value = ""
    }
}
