/*
 * Converts each tick's milliseconds to whole seconds before storing them, e.g. 1999 gives 1f and
 * 999 gives 0f.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class TimerTickHandler(
    private val secondsLeft: MutableState<Float>
) : (Long) -> Unit {
    override fun invoke(duration: Long) {
        secondsLeft.value = (duration / 1000).toFloat()
    }
}
