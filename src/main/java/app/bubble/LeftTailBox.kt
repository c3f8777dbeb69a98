/*
 * Wraps a Row in a rounded bubble with a curved tail that points left from the vertical middle of
 * its left edge, drawn by LeftTailShape. The graphics layer clips the background to that shape and
 * shapes the shadow with it.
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
fun LeftTailBox(
  color: Color,
  modifier: Modifier = Modifier,
  content: @Composable RowScope.() -> Unit,
) {
  val density = LocalDensity.current
  // spike goes into the shape as the tail height (bodyHeight), and bodyWidth goes in as the left
  // inset (spikeX). The extra 11.dp of start padding matches that inset and keeps content off the
  // tail, so keep the two in step.
  val spike = with(density) { 24.dp.toPx() }
  val bodyWidth = with(density) { 11.dp.toPx() }
  val radius = with(density) { 8.dp.toPx() }

  Row(
    modifier =
      modifier
        .wrapContentHeight()
        .widthIn(min = 240.dp)
        .graphicsLayer {
          shape = LeftTailShape(bodyHeight = spike, spikeX = bodyWidth, corner = radius)
          clip = true
          shadowElevation = ChipDimens.elevation.toPx()
        }
        .background(color)
        .padding(start = 11.dp + ChipDimens.spacing, end = ChipDimens.spacing, top = ChipDimens.spacing, bottom = ChipDimens.spacing),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    content = content,
  )
}
