/*
 * Lowers a stepper value by one, waits half a second, then reports it; at or below minValue it
 * calls onMinReached with the current value instead.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun StepperDecrementEffect(
    onValueChanged: (Int) -> Unit,
    minValue: Int,
    onMinReached: (Int) -> Unit,
    valueState: MutableState<Int>
) {
    if (valueState.value <= minValue) {
        onMinReached(valueState.value)
        return
    }
    valueState.value = valueState.value - 1
    // valueState is read again after the delay, so onValueChanged gets whatever it holds then.
    delay(500L)
    onValueChanged(valueState.value)
}
