/*
 * Picks the bubble composable that draws the arrow for a given ArrowPosition and hands it the
 * background color and the row content.
 */
package chat.ui.bubble

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.bubble.AltBubble
import app.bubble.BottomTailBox
import app.bubble.Bubble
import app.bubble.EndTailBubble
import app.bubble.LeftTailBox
import app.bubble.MiddleTailBubble
import app.bubble.RightTailBox
import app.bubble.StartTailBubble
import androidx.compose.foundation.layout.RowScope

@Composable
fun GetBubbleWithArrowShape(
    background: Color,
    position: ArrowPosition = ArrowPosition.LEFT,
    content: @Composable RowScope.() -> Unit,
) {
    // The when covers every ArrowPosition, so adding a position fails to compile until it is
    // mapped here.
    when (position) {
        ArrowPosition.LEFT -> {
            LeftTailBox(background, content = content)
        }
        // BOTTOM_LEFT uses MiddleTailBubble, BOTTOM_CENTER uses StartTailBubble and TOP_CENTER
        // uses BottomTailBox; the branches set the mapping, not the names.
        ArrowPosition.BOTTOM_LEFT -> {
            MiddleTailBubble(background, content = content)
        }
        ArrowPosition.BOTTOM_CENTER -> {
            StartTailBubble(background, content = content)
        }
        ArrowPosition.BOTTOM_RIGHT -> {
            EndTailBubble(background, content = content)
        }
        ArrowPosition.RIGHT -> {
            RightTailBox(background, content = content)
        }
        ArrowPosition.TOP_LEFT -> {
            Bubble(background, content = content)
        }
        ArrowPosition.TOP_RIGHT -> {
            AltBubble(background, content = content)
        }
        ArrowPosition.TOP_CENTER -> {
            BottomTailBox(background, content = content)
        }
    }
}
