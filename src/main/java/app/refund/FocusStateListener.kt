package app.refund

import androidx.compose.runtime.MutableState
import j1.u_2

class FocusStateListener(
    private val focusedState: MutableState<Boolean>
) : Function1<u_2, Unit> {
    /**
     * Copies it.l() into focusedState on every focus callback.
     */
    override fun invoke(it: u_2) {
        focusedState.value = it.l()
    }
}
