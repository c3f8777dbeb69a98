/*
 * Sets the captured timerExpired flag to true on each call.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class ShowTimerAction(
    private val timerExpired: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        timerExpired.value = true
    }
}
