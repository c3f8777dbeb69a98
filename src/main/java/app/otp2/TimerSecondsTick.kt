/*
 * Stores a tick's remaining milliseconds as whole seconds; integer division truncates, so 14999
 * becomes 14f.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class TimerSecondsTick(
    private val secondsLeft: MutableState<Float>
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        secondsLeft.value = (duration / 1000).toFloat()
    }
}
