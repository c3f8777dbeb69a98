/*
 * Sets loadingState to true for the length of each press. If the press is released within 300 ms,
 * it calls onQuickTap for a press right of the first quarter of the width and onSlowTap otherwise.
 */
package app.onboarding

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.Job

suspend inline fun PointerInputScope.BoardingWidthEffect(
    noinline onQuickTap: () -> Job,
    noinline onSlowTap: () -> Job,
    loadingState: MutableState<Boolean>,
) {
    val width = size.width

    detectTapGestures(onPress = { offset ->
        val timeStart = System.currentTimeMillis()
        loadingState.value = true

        tryAwaitRelease()

        // Only a press released within 300 ms counts as a tap
        if (System.currentTimeMillis() - timeStart < 300L) {
            // A width of 400 gives a threshold of 100, so x = 150 calls onQuickTap and x = 100
            // calls onSlowTap.
            if (offset.x > width / 4) {
                onQuickTap()
            } else {
                onSlowTap()
            }
        }

        loadingState.value = false
    })
}
