package app.activitysheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Trailing icon of [SearchTextField] that empties the text and clears focus. Reads text through a
 * provider so each composition checks the current value rather than one captured earlier.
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
    // Tapping empties the text through the caller's onValueChange, the same path typing uses, and
    // then drops focus; the test tag lets UI tests find this button.
    Icon(painter = painterResource(com.fendavel.shop.R.drawable.ic_close_circle_filled), contentDescription = "Clear Text", modifier = Modifier.size(20.dp).clickable(onClick = ClearSearchAction(onValueChange, focusManager)).testTag("btnDeleteSearch"), tint = Color.Cyan)
  }
}
