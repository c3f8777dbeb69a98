/*
 * Centers a theme-colored Indicator with a 2dp stroke inside the caller's bounds.
 */
package chat.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alignment.Alignment
import app.layout.Box
import app.material.Indicator
import chat.compose.theme.LocalChatColors

@Composable
internal fun LayoutBox(modifier: Modifier = Modifier) {
    // The caller's modifier sets the size, and the indicator is centered within it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Indicator(
            strokeWidth = 2.dp,
            color = LocalChatColors.current.indicatorColor,
        )
    }
}
