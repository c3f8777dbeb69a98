/*
 * Draw callback that outlines the draw area with a rounded, dashed rectangle in the theme line
 * colour.
 */
package app.refund

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import theme.ThemeColors

object DashedLineDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // No size or offset is given, so the rectangle fills the whole draw scope; dashes are 10
        // px drawn then 10 px gap from phase 0, with 8 px corners and a 2 px stroke.
        drawScope.drawRoundRect(
            color = ThemeColors.lineColor,
            cornerRadius = CornerRadius(8f, 8f),
            style = Stroke(
                width = 2f,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(10f, 10f),
                    phase = 0f
                )
            )
        )
    }
}
