/*
 * Supplies the lambda for Modifier.offset, reading the swipeable state's current position at each
 * placement so the content follows the drag horizontally.
 */
package app.chip

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class OffsetCallback(
    val offsetState: SwipeableState<Int>
) : (Density) -> IntOffset {

    // Moves the content horizontally by the current swipe offset
    override fun invoke(offset: Density): IntOffset {
        // The offset is a Float in pixels, so rounding picks the nearest whole pixel: 37.6 becomes
        // 38, and the vertical offset stays 0.
        val offsetY = offsetState.offset.value
        return IntOffset(offsetY.roundToInt(), 0)
    }
}
