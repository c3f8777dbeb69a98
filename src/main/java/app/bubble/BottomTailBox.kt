/*
 * Wraps a Row in a rounded bubble with a small curved tail that rises from the centre of its top
 * edge, drawn by BottomTailShape. The dp sizes are turned into pixels with the local density and
 * passed to the shape. The graphics layer uses the shape both to clip the background and to cast
 * the shadow.
 */
package app.bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import theme.ChipDimens

@Composable
fun BottomTailBox(color: Color, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
  val density = LocalDensity.current
  // The 8.dp spike matches the extra 8.dp of top padding below, which keeps content under the tail
  // band; change both together.
  val spike = with(density) { 8.dp.toPx() }
  val bodyWidth = with(density) { 30.dp.toPx() }
  val radius = with(density) { 8.dp.toPx() }

  Row(
    modifier = modifier
      .wrapContentHeight()
      .widthIn(min = 240.dp)
      .graphicsLayer {
        shape = BottomTailShape(bodyWidth = bodyWidth, tailLength = spike, corner = radius)
        clip = true
        shadowElevation = ChipDimens.elevation.toPx()
      }
      .background(color)
      .padding(start = ChipDimens.spacing, end = ChipDimens.spacing, top = 8.dp + ChipDimens.spacing, bottom = ChipDimens.spacing),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    content = content,
  )
}
