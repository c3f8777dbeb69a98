/*
 * Sets the drag offset's starting horizontal position from the container and child widths while no
 * drag anchor exists.
 */
package app.compose.singletons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import drag.DragState

class DragOffsetListener(
    private val dragState: DragState,
    private val containerSize: MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Once an anchor is set, later layout passes leave offsetX unchanged.
        if (dragState.anchor.value == null) {
            val parentWidth = containerSize.value.width
            val childWidth = coords.size.width
            val delta = parentWidth - childWidth
            if (delta > 0) {
                // Example: parent 300, child 200 gives delta 100 and offsetX -50.
                dragState.offsetX.value = -delta / 2
            } else {
                // Example: parent 200, child 300 gives delta -100 and offsetX 100.
                dragState.offsetX.value = -delta
            }
        }
    }
}
