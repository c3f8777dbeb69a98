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
 * Reads text through a provider so each composition checks the current value rather than one
 * captured earlier.
 */
class ClearSearchIconContent(
  private val textProvider: () -> String,
  private val onValueChange: (String) -> Unit,
  private val focusManager: FocusManager
) : @Composable () -> Unit {
  @Composable override operator fun invoke() {
    // Only show the clear button while there is text to clear
    if (textProvider().length > 0) {
      // Tapping empties the text and then drops focus; the test tag lets UI tests find this
      // button.
      Icon(painter = painterResource(com.fendavel.shop.R.drawable.ic_close_circle_filled), contentDescription = "Clear Text", modifier = Modifier.size(20.dp).clickable(onClick = ClearSearchAction(onValueChange, focusManager)).testTag("btnDeleteSearch"), tint = Color.Cyan)
    }
  }
}
