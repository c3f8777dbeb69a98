/*
 * Callable that reports the current counter and flag for one index, then marks completion once the
 * counter is zero or below.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

internal class CounterDecrementAction(
    private val onChange: (Int, Int, Boolean, Boolean) -> Unit,
    private val index: Int,
    private val onComplete: () -> Unit,
    private val countState: MutableState<Int>,
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The last argument is false here, while the dismiss action passes true.
        onChange(index, countState.value, flagState.value, false)
        // The count is read again after onChange, so a change made by that callback counts. For
        // example, 0 sets the flag and calls onComplete, and 3 does neither.
        if (countState.value <= 0) {
            flagState.value = true
            onComplete()
        }
    }
}
