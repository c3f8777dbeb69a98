/*
 * Lays out the chat input row: a search-style text field that shows the given text and reports
 * edits through onTextChange, and a round send button that calls onSend. The text is owned by the
 * caller, so the field shows only the value this instance was built with.
 */
package chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import alerts.SearchTextField
import theme.AppColors
import com.fendavel.shop.R

class ChatInputFieldContent(
  private val text: String,
  private val onTextChange: (String) -> Unit,
  private val onSend: () -> Unit
) {
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // With weight 1f, the field fills whatever width the button leaves.
      SearchTextField(
        modifier = Modifier
          .weight(1f)
          .padding(end = 8.dp),
        text = text,
        hint = stringResource(id = R.string.hint_chat),
        onValueChange = onTextChange
      )
      // The background sits outside the padding and size, so the circle covers 30dp plus 4dp on
      // each side, 38dp across.
      IconButton(
        onClick = onSend,
        modifier = Modifier
          .background(AppColors.primaryLight, CircleShape)
          .padding(4.dp)
          .size(30.dp),
        content = ChatIcons.sendIconContent
      )
    }
  }
}
