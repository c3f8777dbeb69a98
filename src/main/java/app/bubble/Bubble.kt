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
 * A “chat bubble” Composable that uses [BubbleShape] as its clip.
 *
 * @param color The bubble’s fill color
 * @param modifier Additional Compose Modifiers
 * @param content The actual content (e.g. text, image, etc.)
 */
@Composable
fun Bubble(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // arrowHeight is reused in the top padding below, so content always starts under the arrow
    // band whatever its size.
    val arrowWidth = 30.dp
    val arrowHeight = 8.dp
    val cornerRadius = 8.dp

    val density = LocalDensity.current

    // Convert Dp values to px as needed by BubbleShape
    val arrowWidthPx = with(density) { arrowWidth.toPx() }
    val arrowHeightPx = with(density) { arrowHeight.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }

    Row(
        modifier = modifier
            .wrapContentSize()
            .defaultMinSize(minWidth = 240.dp)
            .graphicsLayer {
                // The shape takes px, hence the conversions above. Its body starts arrowHeightPx
                // below the layer top, and that band holds only the arrow.
                shape = BubbleShape(
                    arrowWidth = arrowWidthPx,
                    height = arrowHeightPx,
                    cornerRadius = cornerRadiusPx
                )
                // background comes after this layer, so it is clipped to the outline. Without clip
                // the fill would be a plain rectangle.
                clip = true
                shadowElevation = ChipDimens.shadowElevation.toPx()
            }
            .background(color)
            // Provide some internal padding so the bubble has margins around its content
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
