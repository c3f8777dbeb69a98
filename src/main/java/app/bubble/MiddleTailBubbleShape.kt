package app.bubble

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a downward tail just right of the bottom-left corner, inside the
 * tailHeight strip below the body. All sizes are in pixels.
 */
class MiddleTailBubbleShape(
    private val tailWidth: Float,
    private val tailHeight: Float,
    private val cornerRadius: Float,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        val w = size.width
        val h = size.height
        // The body ends tailHeight above the bottom edge, and only the tail reaches into the strip
        // below.
        val bodyBottom = h - tailHeight

        // Arc rects are r square, so each corner is drawn with radius cornerRadius.
        val r = cornerRadius * 2

        // Tail root just past the bottom-left corner
        val tailRootXMid = r / 2 + tailWidth

        path.reset()

        // Start at top-left
        path.moveTo(r, 0f)
        // Top edge
        path.lineTo(w - r, 0f)
        path.arcTo(
            rect = Rect(Offset(w - r, 0f), Size(r, r)),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        // Right edge down
        path.lineTo(w, h - r)
        // This arc ends at (w - cornerRadius, bodyBottom). From there, a straight bottom edge runs
        // left to the tail root.
        path.arcTo(
            rect = Rect(Offset(w - r, bodyBottom - r), Size(r, r)),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // --- Tail ---
        // Start at tail root
        path.lineTo(tailRootXMid, bodyBottom)

        // Build a smooth S/curve from root to the tip.
        val tipX = tailRootXMid - tailWidth

        // Control points are scaled to tailWidth/tailHeight for controlled curvature
        path.lineTo(tailRootXMid - tailWidth * 0.0125f, bodyBottom)

        // Smooth out the transition from the straight edge to the curve
        path.cubicTo(
            tailRootXMid - tailWidth * 0.1125f,
            bodyBottom,
            tailRootXMid - tailWidth * 0.20f,
            bodyBottom + 0.13f * tailHeight,
            tailRootXMid - tailWidth * 0.27f,
            bodyBottom + 0.35f * tailHeight,
        )

        // First curve segment (down to belly)
        path.lineTo(
            tailRootXMid - tailWidth * 0.40f,
            bodyBottom + 0.789f * tailHeight,
        )

        // The belly's y values stay within 0.9777 of tailHeight, and a cubic stays inside its
        // control points, so the curve never reaches h or gets clipped.
        path.cubicTo(
            tailRootXMid - tailWidth * 0.45f,
            bodyBottom + 0.9777f * tailHeight,
            tailRootXMid - tailWidth * 0.545f,
            bodyBottom + 0.977f * tailHeight,
            tailRootXMid - tailWidth * 0.60f,
            bodyBottom + 0.79f * tailHeight,
        )

        // Gracefully lift off towards the tip
        path.lineTo(
            tailRootXMid - tailWidth * 0.73f,
            bodyBottom + 0.35f * tailHeight,
        )

        // This mirrors the rising side about the tail's centre (0.27/0.73, 0.40/0.60), with a flat
        // tangent where it rejoins bodyBottom.
        path.cubicTo(
            tailRootXMid - tailWidth * 0.79f,
            bodyBottom + 0.13f * tailHeight,
            tailRootXMid - tailWidth * 0.89f,
            bodyBottom,
            tailRootXMid - tailWidth * 0.98f,
            bodyBottom,
        )

        // tipX equals cornerRadius, the start of the bottom-left arc, so the tail runs straight
        // into that corner. With cornerRadius 20 and tailWidth 75, the root is at 95 and the tip
        // at 20.
        path.lineTo(tipX, bodyBottom)

        // From tip back toward body bottom-left corner with smooth curve
        path.arcTo(
            rect = Rect(Offset(0f, bodyBottom - r), Size(r, r)),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // Left edge up
        path.lineTo(0f, h - r)
        path.arcTo(
            rect = Rect(Offset(0f, 0f), Size(r, r)),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )

        // close() joins the end of the top-left arc back to the moveTo point.
        path.close()
        return Outline.Generic(path)
    }
}
