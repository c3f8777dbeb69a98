/*
 * Passes modifier, label and side-effect callback unchanged to ChatHeader.
 */
package chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InputContentWrapper(modifier: Modifier, label: String, content: (ChatSideEffect) -> Unit) {
  ChatHeader(
    modifier = modifier,
    label = label,
    content = content
  )
}
