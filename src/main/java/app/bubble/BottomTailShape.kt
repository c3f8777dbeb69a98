/*
 * Builds a rounded rectangle whose top edge sits tailLength below the top of the bounds, with a
 * curved spike rising from that edge into the free band above it. createOutline walks clockwise
 * from the upper left along the top edge, out over the tail and back. It then runs around the
 * right, bottom and left corners with quarter arcs and returns the closed path as a generic
 * outline. The private helpers only place the square that bounds each arc.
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

class BottomTailShape(
  val bodyWidth: Float,
  val tailLength: Float,
  val corner: Float,
) : Shape {

  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path = Path()

    val w = size.width
    val h = size.height
    // Each corner arc fits a square of side r2, so its radius is corner.
    val r2 = corner * 2
    // Left end of the centred tail: for width 300 and bodyWidth 30 this is 135, so the tail spans
    // 135 to about 164.4 and peaks near x 150.
    val insetW = w / 2 - bodyWidth / 2

    path.apply {
      reset()

      // Upper Left
      moveTo(r2, tailLength)

      // Top
      lineTo(insetW, tailLength)
      lineTo(insetW + (bodyWidth * 0.0125f), tailLength)

      cubicTo(
        x1 = insetW + (bodyWidth * 0.1125f),
        y1 = tailLength,
        x2 = insetW + (bodyWidth * 0.2f),
        y2 = tailLength * 0.87f,
        x3 = insetW + (bodyWidth * 0.27f),
        y3 = tailLength * 0.65f,
      )

      lineTo(
        x = insetW + (bodyWidth * 0.40f),
        y = tailLength * 0.211f,
      )

      // Rounded tip: both control points sit at about 2% of tailLength, so the apex reaches almost
      // to the top of the bounds.
      cubicTo(
        x1 = insetW + (bodyWidth * 0.45f),
        y1 = tailLength * 0.0223f,
        x2 = insetW + (bodyWidth * 0.545f),
        y2 = tailLength * 0.023f,
        x3 = insetW + (bodyWidth * 0.60f),
        y3 = tailLength * 0.21f,
      )

      lineTo(
        x = insetW + (bodyWidth * 0.73f),
        y = tailLength * 0.65f,
      )

      cubicTo(
        x1 = insetW + (bodyWidth * 0.79f),
        y1 = tailLength * 0.87f,
        x2 = insetW + (bodyWidth * 0.89f),
        y2 = tailLength,
        x3 = insetW + (bodyWidth * 0.98f),
        y3 = tailLength,
      )

      // This step retraces the edge back to insetW. The next arcTo, with forceMoveTo false, joins
      // it with a straight line to the right corner, so the top edge gets drawn. Retraced segments
      // add no filled area.
      lineTo(insetW, tailLength)
      // End drawing tail

      // Right top
      arcTo(
        rect = Rect(rightTop(w, tailLength), Size(r2, r2)),
        startAngleDegrees = 270.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Right bottom
      lineTo(w, h - r2)

      arcTo(
        rect = Rect(rightBottom(w, h - r2), Size(r2, r2)),
        startAngleDegrees = 0.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Bottom left
      lineTo(r2 + tailLength, h)

      // Left bottom
      arcTo(
        rect = Rect(bottomLeft(h - r2), Size(r2, r2)),
        startAngleDegrees = 90.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Left top
      lineTo(0.0f, h - r2)

      // Top left
      arcTo(
        rect = Rect(leftTop(tailLength), Size(r2, r2)),
        startAngleDegrees = 180.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      close()
    }

    return Outline.Generic(path)
  }

  private fun leftTop(y: Float): Offset = Offset(0.0f, y)
  private fun rightTop(width: Float, y: Float): Offset = Offset(width - corner * 2, y)
  private fun rightBottom(width: Float, height: Float): Offset = Offset(width - corner * 2, height)
  private fun bottomLeft(height: Float): Offset = Offset(0.0f, height)
}
