package app.cart.ui6

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Resets a boolean flag to false after a delay.
 */
class ResetFlagAfterDelay(
    private val visibleState: MutableState<Boolean?>
) {

    /**
     * Waits for five seconds then sets the flag to false.
     */
    suspend fun reset() {
        // If the coroutine is cancelled during the delay, the flag keeps its value.
        delay(5000L)
        visibleState.value = false
    }
}
