/*
 * Puts ChatInputField in a box padded by the given values and aligned top-start. It passes the
 * text, the current checked value and a click handler built by EmitConfirmAndTrue over the
 * side-effect callback.
 */
package chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun FeedbackInputContent(
  paddingValues: PaddingValues, 
  text: String, 
  onValueChange: (ChatSideEffect) -> Unit,
  checkedState: MutableState<Boolean>
) {
  Box(
    modifier = Modifier.padding(paddingValues),
    contentAlignment = Alignment.TopStart
  ) {
    // Remembered per onValueChange so recomposition reuses the same handler. checkedState is only
    // read here, never written.
    val onClick = remember(onValueChange) { EmitConfirmAndTrue(onValueChange) }
    
    ChatInputField(
      text = text,
      onClick = onClick,
      checked = checkedState.value
    )
  }
}
