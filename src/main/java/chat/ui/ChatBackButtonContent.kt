/*
 * Renders a zero-elevation top bar whose back click emits a dismiss event.
 */
package chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
fun ChatBackButtonContent(onBack: (ChatHeaderEvent) -> Unit) {
    // Rebuilt only when onBack changes.
    val backAction = remember(onBack) { ChatDismissAction(onBack) }
    TopBar(
        elevation = 0.dp,
        onBackClick = backAction,
    )
}
