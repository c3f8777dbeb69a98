package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.positionInRoot

// Tracks the position of a measured layout to update a size fraction and a Dp offset.
internal class LayoutFractionTracker(
    private val density: Density,
    private val scrollFraction: MutableState<Float>,
    private val offsetState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    /**
     Updates derived values whenever the bound layout coordinates change.
     - Parameter layoutCoordinates: Current layout coordinates of the measured item.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val size = layoutCoordinates.size.toSize()
        // Position is read only while attached; a detached layout leaves both states unchanged.
        if (layoutCoordinates.isAttached) {
            val gap = layoutCoordinates.positionInRoot().y

            // Example: gap -50 and height 200 give (-50 + 200) / 200 = 0.75. A zero height gives
            // Infinity or NaN.
            scrollFraction.value = (gap + size.height) / size.height
            // The gap is converted to Dp with the supplied density.
            val x = with(density) { gap.toDp() }
            offsetState.value = x
        }
    }
}
