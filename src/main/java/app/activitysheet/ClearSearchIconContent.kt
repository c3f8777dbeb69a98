package app.activitysheet

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

/**
 * Trailing icon of [SearchTextField] that empties the text and clears focus.
 */
@Composable
fun ClearSearchIconContent(
  textProvider: () -> String,
  onValueChange: (String) -> Unit,
  focusManager: FocusManager
) {
  // The text is read on every composition. With empty text, no trailing button is shown and it
  // takes no space.
  if (textProvider().isNotEmpty()) {
    // The text is emptied through the caller's onValueChange, the same path typing uses, and focus
    // is cleared afterwards.
    IconButton(onClick = {
      onValueChange("")
      focusManager.clearFocus()
    }) {
      Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
    }
  }
}
