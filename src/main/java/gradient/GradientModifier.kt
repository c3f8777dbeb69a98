/*
 * Adds a modifier that paints a linear gradient of the given colors over the whole drawing area
 * behind the content. The direction comes from a fixed angle, which is turned into an end point on
 * a circle around the center. That point is clamped into the bounds with y flipped, and the start
 * point is the end mirrored through the center.
 */
package gradient

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun Modifier.drawGradientBackground(
    colors: List<Color>
): Modifier {
    val degree = 270f
    return this.then(
        Modifier.drawBehind {
            val radian = (degree / 180) * Math.PI
            val tx = cos(radian).toFloat()
            val ty = sin(radian).toFloat()
            // Half of the diagonal, so the gradient spans the whole area
            val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
            val translateOffset = center + Offset(tx * radius, ty * radius)
            // Clamp the point into the drawing bounds
            val offsetEnd = Offset(
                min(translateOffset.x.coerceAtLeast(0f), size.width),
                size.height - min(translateOffset.y.coerceAtLeast(0f), size.height)
            )
            // At 270 degrees on a 100 by 100 area, the end comes out at (50, 100) and the start at
            // (50, 0), so the first color sits at the top.
            val offsetStart = Offset(size.width, size.height) - offsetEnd
            drawRect(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = offsetStart,
                    end = offsetEnd
                ),
                size = size
            )
        }
    )
}
