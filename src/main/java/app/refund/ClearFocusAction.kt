/*
 * A keyboard-action handler that drops the current focus when the action fires.
 */
package app.refund

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.text.KeyboardActionScope

class ClearFocusAction(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        // Passing force = false lets a component that has captured focus keep it.
        focusManager.clearFocus(false)
    }
}
