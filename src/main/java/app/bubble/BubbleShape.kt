/*
 * Builds a closed outline for a rounded box whose top edge sits height pixels below the top of the
 * bounds, with a curved tail rising into that strip near the left. createOutline works in pixels:
 * it draws the tail along y = height first, then runs clockwise through four quarter-circle corner
 * arcs and closes the path. Layout direction and density are not used, so the tail stays on the
 * left in both directions.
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
 * Bubble outline with its arrow on the top edge, anchored at the left side.
 */
class BubbleShape(
    /** Width (px) that the “tail” will occupy */
    val arrowWidth: Float,
    /** Height (px) of the “tail” */
    val height: Float,
    /** Corner radius (px) for rounding bends */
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

        // The tail starts one corner radius in from the left; with a 16 px radius and a 60 px
        // tail, it spans x 16 to about 74.8 (16 + 0.98 × 60).
        val startX = cornerDiameter / 2f
        val arrowWidthPx = arrowWidth

        val path = Path()
        path.reset()

        // Start near the left corner
        path.moveTo(cornerDiameter, height)
        path.lineTo(startX, height)
        path.lineTo(startX + arrowWidthPx * 0.0125f, height)
        // Each point is a fraction of arrowWidth across and of height down, so the tail scales
        // with both; the tip curve peaks near 0.02 × height, close to the top of the bounds.
        path.cubicTo(
            startX + arrowWidthPx * 0.1125f, height,
            startX + arrowWidthPx * 0.2f, height * 0.87f,
            startX + arrowWidthPx * 0.27f, height * 0.65f
        )
        path.lineTo(startX + arrowWidthPx * 0.4f, height * 0.211f)
        path.cubicTo(
            startX + arrowWidthPx * 0.45f, height * 0.0223f,
            startX + arrowWidthPx * 0.545f, height * 0.023f,
            startX + arrowWidthPx * 0.6f, height * 0.21f
        )
        path.lineTo(startX + arrowWidthPx * 0.73f, height * 0.65f)
        path.cubicTo(
            startX + arrowWidthPx * 0.79f, height * 0.87f,
            startX + arrowWidthPx * 0.89f, height,
            startX + arrowWidthPx * 0.98f, height
        )
        path.lineTo(startX, height)

        // Extend to the right side and around the corners.
        path.arcTo(
            Rect(
                offset = Offset(size.width - cornerDiameter, height),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            270f,
            90f,
            false
        )
        path.lineTo(size.width, size.height - cornerDiameter)
        path.arcTo(
            Rect(
                offset = Offset(
                    size.width - cornerDiameter,
                    size.height - cornerDiameter
                ),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            0f,
            90f,
            false
        )
        // The bottom edge ends at x = cornerDiameter + height, and because forceMoveTo is false,
        // the following arc is joined to that point by a straight segment.
        path.lineTo(cornerDiameter + height, size.height)
        path.arcTo(
            Rect(
                offset = Offset(0f, size.height - cornerDiameter),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            90f,
            90f,
            false
        )
        path.lineTo(0f, size.height - cornerDiameter)
        path.arcTo(
            Rect(
                offset = Offset(0f, height),
                size = Size(cornerDiameter, cornerDiameter)
            ),
            180f,
            90f,
            false
        )
        path.close()

        return Outline.Generic(path)
    }
}
