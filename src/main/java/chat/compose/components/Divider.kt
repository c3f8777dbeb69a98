/*
 * Draws a small filled marker with an edge in the theme's accent color.
 */
package chat.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.Box
import app.shape.DefaultShape
import chat.compose.theme.LocalChatColors

@Composable
public fun Divider(modifier: Modifier = Modifier) {
    val colors = LocalChatColors.current
    // Modifier order matters: the accent background fills the whole box, then 2dp padding insets
    // the fill color, leaving a 2dp accent ring around it.
    Box(
        modifier = modifier
            .o(12.dp)
            .background(colors.accentColor, DefaultShape)
            .padding(2.dp)
            .background(colors.fillColor, DefaultShape),
    )
}
