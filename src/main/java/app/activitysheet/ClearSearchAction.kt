/*
 * Resets search text to empty via the callback, then releases focus without forcing it.
 */
package app.activitysheet

import androidx.compose.ui.focus.FocusManager

class ClearSearchAction(
  private val onValueChange: (String) -> Unit,
  private val focusManager: FocusManager
) : () -> Unit {
  override fun invoke() {
    onValueChange("")
    focusManager.clearFocus(force = false)
  }
}
