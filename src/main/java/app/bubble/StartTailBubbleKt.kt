/*
 * Wraps row content in a bubble whose layer is clipped to StartTailBubbleShape, shaded and filled
 * with the given color, with the tail centered under the body. Its tail is slightly narrower than
 * the other bubbles'.
 */
package app.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.ChipDimens

@Composable
fun StartTailBubble(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    val density = LocalDensity.current

    // Matches tailHeight so content stays above bodyBottom, clear of the tail.
    val bottomPadding = 8.dp
    val cornerRadius = with(density) { 8.dp.toPx() }
    // The shape spans the tail from w/2 + tailWidth/2 back to w/2 - tailWidth/2; at density 2 and
    // w = 480px that is 268px to 212px.
    val tailWidth = with(density) { 28.dp.toPx() }
    val tailHeight = with(density) { 8.dp.toPx() }

    Row(
        modifier =
            modifier
                .wrapContentWidth()
                .defaultMinSize(minWidth = 240.dp)
                .graphicsLayer {
                    // Rebuilt each time the layer block runs; it captures the pixel sizes computed
                    // above from LocalDensity.
                    shape =
                        StartTailBubbleShape(
                            tailWidth = tailWidth,
                            tailHeight = tailHeight,
                            cornerRadius = cornerRadius,
                        )
                    clip = true
                    // GraphicsLayerScope is a Density, so toPx converts the theme's elevation
                    // directly.
                    shadowElevation = ChipDimens.shadowElevation.toPx()
                }.background(color)
                .padding(
                    start = ChipDimens.contentPadding,
                    top = ChipDimens.contentPadding,
                    end = ChipDimens.contentPadding,
                    bottom = ChipDimens.contentPadding + bottomPadding,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content,
    )
}
