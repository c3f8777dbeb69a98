/*
 * Keyboard action handler that drops focus through the given FocusManager and ignores the scope.
 */
package app.cart.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * ClearFocusAction — keyboard action that clears focus.
 */
class ClearFocusAction(private val focusManager: FocusManager) {

operator fun invoke(scope: KeyboardActionScope) {
    // Passing false asks for a non-forced clear.
    focusManager.clearFocus(false)
}
}
