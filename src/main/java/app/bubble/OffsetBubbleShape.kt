/*
 * Builds the same rounded box and tail outline as BubbleShape, but places the tail near the right
 * edge, so its position depends on the outline width. createOutline draws the tail along y =
 * height, then runs clockwise through four corner arcs, each a quarter circle of the corner
 * diameter, and closes the path. Layout direction and density are not used.
 */
package app.bubble

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Path

/**
 * Bubble outline whose arrow hugs the right edge instead of the left.
 */
class OffsetBubbleShape(
    val arrowWidth: Float,
    val height: Float,
    val cornerRadius: Float
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val arrowWidth = arrowWidth
        val height = height
        val cornerDiameter = cornerRadius * 2f

        val path = Path()

        // Instead of anchor to the left edge, we anchor to the right edge:
        val startX = size.width - (cornerDiameter / 2f) - arrowWidth

        path.reset()
        // The first segment runs along y = height from x = cornerDiameter to startX.
        path.moveTo(cornerDiameter, height)
        // startX puts the tail just inside the top-right corner: a width of 480 px, a
        // cornerDiameter of 32 px and an arrowWidth of 60 px give startX = 480 − 16 − 60 = 404, so
        // the tail ends near 404 + 0.98 × 60 = 462.8, just left of where the top-right arc starts
        // at 464. startX turns negative when the width is under cornerRadius + arrowWidth.
        path.lineTo(startX, height)
        path.lineTo(startX + arrowWidth * 0.0125f, height)
        path.cubicTo(
            startX + arrowWidth * 0.1125f, height,
            startX + arrowWidth * 0.2f, height * 0.87f,
            startX + arrowWidth * 0.27f, height * 0.65f
        )
        path.lineTo(startX + arrowWidth * 0.4f, height * 0.211f)
        path.cubicTo(
            startX + arrowWidth * 0.45f, height * 0.0223f,
            startX + arrowWidth * 0.545f, height * 0.023f,
            startX + arrowWidth * 0.6f, height * 0.21f
        )
        path.lineTo(startX + arrowWidth * 0.73f, height * 0.65f)
        path.cubicTo(
            startX + arrowWidth * 0.79f, height * 0.87f,
            startX + arrowWidth * 0.89f, height,
            startX + arrowWidth * 0.98f, height
        )
        path.lineTo(startX, height)

        // Extend to the right side and around the corners.
        path.arcTo(
            rect = Rect(
                offset = Offset(size.width - cornerDiameter, height),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.lineTo(size.width, size.height - cornerDiameter)
        path.arcTo(
            rect = Rect(
                offset = Offset(
                    size.width - cornerDiameter,
                    size.height - cornerDiameter
                ),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // Arc angles are in degrees, measured clockwise from the positive x axis with y pointing
        // down, so 0, 90, 180 and 270 start at the right, bottom, left and top of each corner's
        // circle.
        path.lineTo(cornerDiameter + height, size.height)
        path.arcTo(
            rect = Rect(
                offset = Offset(0f, size.height - cornerDiameter),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.lineTo(0f, size.height - cornerDiameter)
        path.arcTo(
            rect = Rect(
                offset = Offset(0f, height),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        path.close()

        return Outline.Generic(path)
    }
}
