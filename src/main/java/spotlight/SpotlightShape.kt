/*
 * Defines how a spotlight cut-out is outlined. Each shape builds a path inside a rectangle
 * anchored at the origin with the given size, so the path needs translating to sit over an
 * element. The circle fits an oval to that rectangle. The rounded shape converts its dp radius to
 * pixels with the given density and rounds all four corners equally.
 */
package spotlight

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Common interface for shapes highlighted by a spotlight.
 */
interface SpotlightShape {

    /**
     * Creates the path of the shape.
     */
    fun createOutline(
        size: Size,
        density: Density,
        layoutDirection: LayoutDirection
    ): Path

    /**
     * A circular spotlight.
     */
    object CircleShape : SpotlightShape {

        override fun createOutline(
            size: Size,
            density: Density,
            layoutDirection: LayoutDirection
        ): Path =
            Path().apply {
                val rect = Rect(Offset.Zero, size)
                // The oval fills the rectangle, so a 100 by 40 size yields an ellipse rather than
                // a circle.
                addOval(rect)
            }
    }

    /**
     * A spotlight with rounded corners.
     * @param radius the radius of the corners, in dp.
     */
    class RoundedCornerShape(val radius: Float) : SpotlightShape {

        override fun createOutline(
            size: Size,
            density: Density,
            layoutDirection: LayoutDirection
        ): Path =
            Path().apply {
                // At density 2, a radius of 8 becomes 16 pixels.
                val radiusPx = with(density) { radius.dp.toPx() }
                val rect = Rect(Offset.Zero, size)
                // A one-argument CornerRadius uses the same x and y radius for every corner.
                addRoundRect(
                    RoundRect(
                        left = rect.left,
                        top = rect.top,
                        right = rect.right,
                        bottom = rect.bottom,
                        topLeftCornerRadius = CornerRadius(radiusPx),
                        topRightCornerRadius = CornerRadius(radiusPx),
                        bottomLeftCornerRadius = CornerRadius(radiusPx),
                        bottomRightCornerRadius = CornerRadius(radiusPx)
                    )
                )
            }
    }
}
