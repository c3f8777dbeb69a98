package app.refund

import androidx.compose.ui.focus.FocusManager
import i0.s0_2

class ClearFocusAction(
    private val focusManager: FocusManager
) : Function1<s0_2, Unit> {
    /**
     * The argument is ignored. With force false, a focused item that has captured focus can keep
     * it.
     */
    override fun invoke(it: s0_2) {
        focusManager.clearFocus(false)
    }
}
