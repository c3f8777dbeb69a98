/*
 * Converts each horizontal drag step from pixels to dp, stores it in the shared cell and reports
 * its negation.
 */
package app.banner

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref.FloatRef

internal class DragDeltaHandler(
    private val density: Density,
    private val offsetRef: FloatRef,
    private val onOffsetChange: (Dp) -> Unit,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, delta: Float) {
        val deltaDp = with(density) { delta.toDp() }
        // Overwrites rather than adds: a 30px step at density 3 stores 10 and reports -10dp.
        offsetRef.element = deltaDp.value
        onOffsetChange((-offsetRef.element).dp)
    }
}
