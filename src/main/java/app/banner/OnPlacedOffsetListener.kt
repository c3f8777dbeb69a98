/*
 * Turns a layout node's placement into two shared Compose states: its left offset in the root, in
 * dp, and a width fraction. Each call overwrites both values, so readers see only the latest
 * placement.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize

class OnPlacedOffsetListener(
    private val density: Density,
    private val widthFraction: MutableState<Float>,
    private val offsetDp: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val size = coordinates.size.toSize()
        if (coordinates.isAttached) {
            val x = coordinates.positionInRoot().x
            // The fraction is the right edge's root position over the width; for example, width
            // 200 px at x 50 gives 250 / 200 = 1.25.
            widthFraction.value = (size.width + x) / size.width
            offsetDp.value = density.run { x.toDp() }
        }
    }
}
