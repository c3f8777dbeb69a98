/*
 * Stores a measured layout width in dp into a shared offset state, never letting the stored value
 * drop below the captured bound.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

internal class ClampOffsetAction(
    private val densityScope: Density,
    private val maxOffset: Float,
    private val offsetState: MutableState<Dp>
) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        // Converts pixels to dp with the captured density and keeps the larger value; with a bound
        // of 120, a width of 80 dp stores 120 and 150 dp stores 150.
        val isMinimumOffset : Float = with(densityScope) {
            val actualOffset = p1.size.width.toDp().value
            if (actualOffset.compareTo(maxOffset) >= 0) actualOffset else maxOffset
        }
        offsetState.value = Dp(isMinimumOffset)
    }
}
