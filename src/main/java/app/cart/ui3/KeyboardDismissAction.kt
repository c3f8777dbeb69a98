/*
 * Keyboard action handler that clears focus through the FocusManager and ignores the scope.
 */
package app.cart.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class KeyboardDismissAction(
    private val focusManager: FocusManager
) {
    operator fun invoke(scope: KeyboardActionScope) = focusManager.clearFocus()
}
