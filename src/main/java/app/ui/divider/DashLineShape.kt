/*
 * Builds a row of rounded-rectangle dashes as a shape outline. Dash length, gap, height and corner
 * radius come from the thickness spec and are converted to pixels.
 */
package app.ui.divider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

data class DashLineShape(
    val thickness: BottomSheetType
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val dashGap = with(density) { thickness.gap.toPx() }
        val dashRadius = with(density) { thickness.cornerRadius.toPx() }
        val dashHeight = with(density) { thickness.height.toPx() }
        val dashSize = with(density) { thickness.dashLength.toPx() }

        val dashAndGapLength = dashGap + dashSize
        // Example: a width of 95px with dash 6 and gap 4 gives round(9.5) = 10 dashes at x = 0,
        // 10, …, 90. The last dash ends at 96, past the width, and a width of zero yields no
        // dashes.
        val numOfDashes = Math.round(size.width / dashAndGapLength)


        for (i in 0 until numOfDashes) {
            // Every dash sits at y = 0 and starts from the left edge, whatever the layout
            // direction.
            val roundRect = RoundRect(
                rect = Rect(
                    offset = Offset(i * dashAndGapLength, 0f),
                    size = Size(dashSize, dashHeight)
                ),
                radiusX = dashRadius,
                radiusY = dashRadius
            )
            path.addRoundRect(roundRect)

        }

        path.close()

        return Outline.Generic(path)
    }
}
