package app.refund

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateListener(
    private val focusedState: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    /**
     * Copies it.isFocused into focusedState on every focus callback.
     */
    override fun invoke(it: FocusState) {
        focusedState.value = it.isFocused
    }
}
