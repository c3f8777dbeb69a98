/*
 * Records where a layout was placed. Every call sets isPositioned to true and stores the
 * coordinates' position relative to the root in coordinatesOffset, replacing any earlier value.
 */
package app.cart.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.geometry.Offset

internal class CoordinatesCaptureAction(
    private val isPositioned: MutableState<Boolean>,
    private val coordinatesOffset: MutableState<Offset>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        isPositioned.value = true
        coordinatesOffset.value = coordinates.positionInRoot()
    }
}
