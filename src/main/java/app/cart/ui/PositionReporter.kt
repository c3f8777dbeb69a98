/*
 * Layout callback that stores the element's coordinates as an Offset in one shared state and sets
 * another shared state to visible.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import positions.toOffset

class PositionReporter(
    private val visibleState: MutableState<Boolean>,
    private val positionState: MutableState<Offset>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Both states are overwritten on every callback, so the latest layout position replaces
        // any earlier one.
        visibleState.value = true
        positionState.value = coordinates.toOffset()
    }
}
