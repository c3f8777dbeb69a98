/*
 * Bundles the text, icon and colours for one image preview option with the ChatMessageAction it
 * carries.
 */
package app.chat.preview

import actions.ChatMessageAction
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class ImagePreviewOption(
    val title: String,
    val titleColor: Color,
    val iconPainter: Painter,
    val iconColor: Color,
    val action: ChatMessageAction
)
