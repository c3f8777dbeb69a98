/*
 * Converts each measured pixel height to dp and stores it only when it is taller than the stored
 * one.
 */
package app.overlay

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

// Remembers the largest measured height
internal class SizeUpdater(
    val density: Density,
    val state: OverlayState,
): Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        val value = with(density) { size.height.toDp() }
        // A null height counts as 0 dp, so the first positive height is stored.
        if (value > (state.height.value ?: 0.dp)) {
            state.height.value = value
        }
    }
}
