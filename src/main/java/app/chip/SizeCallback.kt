/*
 * Works as an onGloballyPositioned callback that stores the node's laid-out size in a
 * MutableState, recomposing readers when the size changes.
 */
package app.chip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeCallback(
    val sizeState: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val size = coordinates.size
        sizeState.value = size
    }
}
