/*
 * Builds a rounded rectangle whose left edge is inset by spikeX, with a tail of height bodyHeight
 * centred vertically in that left band and reaching almost to x 0. createOutline goes clockwise
 * from the top edge around the right and bottom corners, then climbs the left edge. It draws the
 * tail from its lower end upward, ends with the top-left arc and closes. The private helpers place
 * the squares that bound the corner arcs.
 */
package app.bubble

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class LeftTailShape(
  val bodyHeight: Float,
  val spikeX: Float,
  val corner: Float,
) : Shape {
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path = Path()

    val w = size.width
    val h = size.height
    // Top of the tail: for height 100 and bodyHeight 24 this is 38, so the tail spans y 38 to 62,
    // with its tip near y 50.
    val startY = h / 2 - bodyHeight / 2
    val r2 = corner * 2

    path.apply {
      reset()

      //Top
      moveTo(spikeX + r2, 0.0f)
      lineTo(w, 0.0f)

      //Right
      arcTo(
        rect = Rect(rightTop(w, 0.0f), Size(r2, r2)),
        startAngleDegrees = 270.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )
      lineTo(w, size.height - r2)

      //Bottom
      arcTo(
        rect = Rect(rightTop(w, size.height - r2), Size(r2, r2)),
        startAngleDegrees = 0.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )
      lineTo(spikeX + r2, size.height)

      // Bottom Left

      // Use bottom left corner to draw part of box's outline
      arcTo(
        rect = Rect(bottomLeft(spikeX, size.height), Size(r2, r2)),
        startAngleDegrees = 90.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Move to the location of the tail draw
      lineTo(spikeX, startY)

      // Draw tail from bottom up
      lineTo(spikeX, startY + (bodyHeight * 0.98750f))

      // The edge has already been run up to startY and then back down, so this part of the left
      // edge is traced both ways and adds no area. The curves then bulge left of spikeX as they
      // climb to startY plus 2% of bodyHeight.
      cubicTo(
        x1 = spikeX,
        y1 = startY + (bodyHeight * 0.88750f),
        x2 = spikeX * 0.87f,
        y2 = startY + (bodyHeight * 0.80f),
        x3 = spikeX * 0.65f,
        y3 = startY + (bodyHeight * 0.73f),

        )
      lineTo(
        x = spikeX * 0.211f,
        y = startY + (bodyHeight * 0.60f),
      )

      // Tip: control points at about 2% of spikeX put the apex almost at the left bound of the
      // layer.
      cubicTo(
        x1 = spikeX * 0.02230f,
        y1 = startY + (bodyHeight * 0.545f),
        x2 = spikeX * 0.023f,
        y2 = startY + (bodyHeight * 0.45f),
        x3 = spikeX * 0.21f,
        y3 = startY + (bodyHeight * 0.40f),
      )
      lineTo(
        x = spikeX * 0.65f,
        y = startY + (bodyHeight * 0.27f),
      )
      cubicTo(
        x1 = spikeX * 0.87f,
        y1 = startY + (bodyHeight * 0.21f),
        x2 = spikeX,
        y2 = startY + (bodyHeight * 0.11f),
        x3 = spikeX,
        y3 = startY + (bodyHeight * 0.02f),
      )

      // End drawing tail
      lineTo(spikeX, startY)

      // Upper Left

      // Use top left corner to close box's outline
      arcTo(
        rect = Rect(leftTop(spikeX, 0.0f), Size(r2, r2)),
        startAngleDegrees = 180.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      close()
    }

    return Outline.Generic(path)
  }

  private fun leftTop(x: Float, y: Float): Offset = Offset(x, y)

  private fun rightTop(width: Float, y: Float): Offset = Offset(width - (corner * 2), y)

  /**
   * The square for the bottom-left arc is lifted by r2, so the arc ends on the bottom edge.
   */
  private fun bottomLeft(x: Float, height: Float): Offset = Offset(x, height - (corner * 2))
}
