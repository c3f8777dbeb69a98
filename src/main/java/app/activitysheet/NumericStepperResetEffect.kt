/*
 * Copies value into valueState only when shouldReset is true; otherwise the state keeps its
 * current value.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

private fun NumericStepperResetEffect(
    shouldReset: Boolean,
    value: Int,
    valueState: MutableState<Int>
) {
    if (shouldReset) {
        valueState.value = value
    }
}
