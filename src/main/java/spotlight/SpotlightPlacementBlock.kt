package spotlight

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import spotlight.overlay.SpotlightPositioner

/**
 * Places the measured content inside the computed spotlight bounds.
 *
 * @param placeable The placeable instance to be placed.
 * @param bounds The bounds the placeable is positioned in.
 * @param alignment The horizontal alignment of the placeable within the bounds.
 * @param measureScope The scope providing the layout direction.
 * @param positioner Computes the vertical position of the placeable.
 * @param containerSize The size of the container.
 */
class SpotlightPlacementBlock(
    private val placeable: Placeable,
    private val bounds: IntRect,
    private val alignment: Alignment.Horizontal,
    private val measureScope: MeasureScope,
    private val positioner: SpotlightPositioner,
    private val containerSize: IntSize
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Aligns the placeable within the bounds width, then shifts it by bounds.left. For
        // example, centering 100 px in 300 px bounds starting at 20 gives 120.
        val x = alignment.align(
            placeable.width,
            bounds.right - bounds.left,
            measureScope.layoutDirection
        ) + bounds.left
        with(p1) {
            // The vertical position comes only from the positioner, given the bounds height and
            // container height. bounds.top is not used directly.
            placeable.place(
                x,
                positioner.verticalPosition(bounds.bottom - bounds.top, containerSize.height),
                0f
            )
        }
    }
}
