/*
 * Draws a full-width rounded send button in the light primary color that calls onSend when tapped.
 * When enabled is false, Compose's Button ignores clicks and shows disabled colors. The label
 * comes from ChatButtonContent.label.
 */
package chat.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

class ChatSendButton(
  private val onSend: () -> Unit,
  private val enabled: Boolean
) {
  @Composable
  operator fun invoke() {
    Button(
      onClick = onSend,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
      enabled = enabled,
      shape = RoundedCornerShape(8.dp),
      colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primaryLight),
      content = ChatButtonContent.label
    )
  }
}
