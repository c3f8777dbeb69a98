/*
 * Builds a bubble whose body stops bodyWidth short of the right bound, leaving that strip for a
 * tail of height tailLength centred on the vertical middle. createOutline starts at the top-left
 * point, runs along the top and down the right edge, then detours through the tail from top to
 * bottom. It finishes the right, bottom and left sides with quarter arcs and closes. rightTop and
 * bottomRight place the squares that bound the right-hand arcs.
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

class RightTailShape(
  val tailLength: Float,
  val bodyWidth: Float,
  val corner: Float,
) : Shape {

  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path = Path()

    // w is the body's right edge, not the layer width: with width 300 and bodyWidth 11 it is 289,
    // and the tail reaches to nearly 300.
    val w = size.width - bodyWidth
    val r2 = corner * 2

    path.apply {
      reset()

      // Top

      // Top left
      moveTo(0.0f, 0.0f)

      // Top right
      lineTo(w, 0.0f)

      // Right
      arcTo(
        rect = Rect(rightTop(w, 0.0f), Size(r2, r2)),
        startAngleDegrees = 270.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Tail
      val startYOffset = size.height / 2 + (tailLength / 2)
      // This runs down the body edge to the lower end of the tail band, and the next line goes
      // back up to its top, so the tail is drawn from top to bottom. These retraced segments
      // enclose no area.
      lineTo(size.width - bodyWidth, startYOffset)

      // Top of the tail band: for height 100 and tailLength 24 this is 38, which gives a band from
      // 38 to 62 centred on 50.
      val tailCenterYOffset = size.height / 2 - (tailLength / 2)
      lineTo(size.width - bodyWidth, tailCenterYOffset + (tailLength * 0.0125f))

      cubicTo(
        x1 = size.width - bodyWidth,
        y1 = tailCenterYOffset + (tailLength * 0.1125f),
        x2 = size.width - bodyWidth + (bodyWidth * 0.13f),
        y2 = tailCenterYOffset + (tailLength * 0.2f),
        x3 = size.width - bodyWidth + (bodyWidth * 0.35f),
        y3 = tailCenterYOffset + (tailLength * 0.27f),
      )

      lineTo(
        x = size.width - bodyWidth + (bodyWidth * .789f),
        y = tailCenterYOffset + (tailLength * 0.40f),
      )

      cubicTo(
        x1 = size.width - bodyWidth + (bodyWidth * 0.9777f),
        y1 = tailCenterYOffset + (tailLength * 0.45f),
        x2 = size.width - bodyWidth + (bodyWidth * 0.9770f),
        y2 = tailCenterYOffset + (tailLength * 0.545f),
        x3 = size.width - bodyWidth + (bodyWidth * 0.79f),
        y3 = tailCenterYOffset + (tailLength * 0.60f),
      )

      lineTo(
        x = size.width - bodyWidth + (bodyWidth * 0.35f),
        y = tailCenterYOffset + (tailLength * 0.73f),
      )

      cubicTo(
        x1 = size.width - bodyWidth + (bodyWidth * 0.13f),
        y1 = tailCenterYOffset + (tailLength * 0.79f),
        x2 = size.width - bodyWidth,
        y2 = tailCenterYOffset + (tailLength * 0.89f),
        x3 = size.width - bodyWidth,
        y3 = tailCenterYOffset + (tailLength * 0.98f),
      )
      // Returns to the top of the band, so the next line runs the whole edge down to the
      // bottom-right corner.
      lineTo(size.width - bodyWidth, tailCenterYOffset)
      // End tail

      // Bottom right
      lineTo(size.width - bodyWidth - 0, size.height - r2)

      // Bottom
      arcTo(
        rect = Rect(bottomRight(w, size.height - r2), Size(r2, r2)),
        startAngleDegrees = 0.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Bottom left
      lineTo(bodyWidth + r2, size.height)

      // Left
      arcTo(
        rect = Rect(Offset(0.0f, size.height - r2), Size(r2, r2)),
        startAngleDegrees = 90.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      // Left top
      lineTo(0.0f, size.height - r2)

      // Top left
      arcTo(
        rect = Rect(Offset(0.0f, 0.0f), Size(r2, r2)),
        startAngleDegrees = 180.0f,
        sweepAngleDegrees = 90.0f,
        forceMoveTo = false,
      )

      close()
    }

    return Outline.Generic(path)
  }

  private fun rightTop(width: Float, y: Float): Offset = Offset(width - (corner * 2), y)

  private fun bottomRight(width: Float, height: Float): Offset = Offset(width - (corner * 2), height)

}
