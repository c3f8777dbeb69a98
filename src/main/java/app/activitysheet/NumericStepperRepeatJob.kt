/*
 * Suspending step that raises counter by one below maxValue and otherwise reports the limit.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun NumericStepperRepeatJob(
    maxValue: Int,
    onChanged: (Int) -> Unit,
    onLimitReached: (Int) -> Unit,
    counter: MutableState<Int>
) {
    val value = counter.value
    // With maxValue 5, a counter of 4 becomes 5, and 5 is reported after the pause. A counter of 5
    // only calls onLimitReached(5).
    if (value >= maxValue) {
        onLimitReached(maxValue)
        return
    }
    counter.value = counter.value + 1
    delay(
        timeMillis = 500L
    )
    // Reads counter after the 500 ms delay, so any change made to it meanwhile is what gets
    // reported.
    onChanged(counter.value)
}
