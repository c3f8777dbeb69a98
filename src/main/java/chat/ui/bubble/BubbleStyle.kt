/*
 * Mutable holder for bubble settings, defaulting to a dark bubble with its arrow on the left.
 */
package chat.ui.bubble

import androidx.compose.ui.Modifier

class BubbleStyle {
    var strokeWidth = 1
    var text: String? = null
    var description = ""
    var position = ArrowPosition.LEFT
    var theme = BubbleTheme.DARK
    var modifier: Modifier = Modifier
}
