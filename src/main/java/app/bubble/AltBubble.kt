/*
 * Draws a bubble-shaped row: its graphics layer clips to OffsetBubbleShape and casts a shadow, the
 * fill color is drawn inside that clipped layer, and padding keeps the content clear of the tail
 * strip at the top. The dp sizes are turned into pixels with the current density because the shape
 * works in raw pixels.
 */
package app.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.ChipDimens

/**
 * A “chat bubble” Composable that uses [OffsetBubbleShape] as its clip.
 */
@Composable
fun AltBubble(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The arrow height is used twice, by the shape as the height of the tail strip and in the top
    // padding below, so changing it moves both.
    val arrowWidth = 30.dp
    val arrowHeight = 8.dp
    val cornerRadius = 8.dp

    val density = LocalDensity.current

    // Convert Dp values to px
    val arrowWidthPx = with(density) { arrowWidth.toPx() }
    val arrowHeightPx = with(density) { arrowHeight.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }

    Row(
        modifier = modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 240.dp)
            .graphicsLayer {
                shape = OffsetBubbleShape(
                    arrowWidth = arrowWidthPx,
                    height = arrowHeightPx,
                    cornerRadius = cornerRadiusPx,
                )
                // Because background comes after graphicsLayer in the modifier chain, clipping
                // cuts the fill to the outline as well as the content.
                clip = true
                // Shadow
                shadowElevation = ChipDimens.shadowElevation.toPx()
            }
            .background(color)
            .padding(
                start = ChipDimens.padding,
                end = ChipDimens.padding,
                top = (arrowHeight + ChipDimens.padding),
                bottom = ChipDimens.padding
            )
    ) {
        content()
    }
}
