/*
 * Fills the whole draw area with a linear gradient of the given colors and is used as a DrawScope
 * drawing function. The direction comes from a fixed angle: a point half the diagonal from the
 * center along that angle is clamped into the bounds with its y flipped, and the start point is
 * its mirror through the center.
 */
package app.overlay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class BackgroundGradient(
    val colors: List<Color>,
): Function1<DrawScope, Unit> {
    val angle = 300f
    override fun invoke(contentDrawScope: DrawScope) = with(contentDrawScope) {
        val angleRad = angle / 180f * PI
        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()
        val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
        // For a 100x100 area, radius ≈ 70.7 and offset ≈ (85.4, -11.2), so to = (85.4, 100) and
        // from = (14.6, 0).
        val offset = center + Offset(x * radius, y * radius)
        // Gradient end point, clamped to the drawing bounds
        val to = Offset(
            x = min(offset.x.coerceAtLeast(0f), size.width),
            y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )
        // from + to equals the full size, so the gradient line always passes through the center.
        val from = Offset(size.width, size.height) - to
        drawRect(
            brush = Brush.linearGradient(colors, start = from, end = to, tileMode = TileMode.Clamp),
            size = size
        )
    }
}
