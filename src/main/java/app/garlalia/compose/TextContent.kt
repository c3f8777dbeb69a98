/*
 * Renders a string as one full-width, start-aligned white line in the theme's title style.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.LocalAppTypography

class TextContent(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        // With maxLines 1 and the default overflow, longer text is clipped at the end of the line.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalAppTypography.current.title,
        )
    }
}
