/*
 * Keyboard action handler that ignores its scope and releases focus without force, so a focused
 * field capturing focus keeps it.
 */
package app.activitysheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class DismissFocusLambda(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
  override fun invoke(keyboardActionScope: KeyboardActionScope) {
     focusManager.clearFocus(force = false)
  }
}
