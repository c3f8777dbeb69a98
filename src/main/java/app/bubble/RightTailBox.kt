/*
 * Wraps a Row in a rounded bubble with a curved tail that points right from the vertical middle of
 * its right edge, drawn by RightTailShape. The graphics layer clips the background to the shape
 * and casts its shadow.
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
fun RightTailBox(color: Color, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
  val density = LocalDensity.current
  // bodyWidth is the strip on the right that is kept for the tail, and the extra 11.dp of end
  // padding matches it. spike is the tail height. Change each pair together.
  val bodyWidth = with(density) { 11.dp.toPx() }
  val radius = with(density) { 8.dp.toPx() }
  val spike = with(density) { 24.dp.toPx() }

  Row(
    modifier = modifier
      .wrapContentHeight()
      .widthIn(min = 240.dp)
      .graphicsLayer {
        shape = RightTailShape(
          tailLength = spike,
          bodyWidth = bodyWidth,
          corner = radius,
        )
        clip = true
        shadowElevation = ChipDimens.elevation.toPx()
      }
      .background(color)
      .padding(start = ChipDimens.spacing, end = 11.dp + ChipDimens.spacing, top = ChipDimens.spacing, bottom = ChipDimens.spacing),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    content = content,
  )
}
