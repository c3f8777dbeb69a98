/*
 * Invoked as a function, it reports one index's current count and enabled flag, then checks for
 * completion.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class CountdownCompletion(
    private val onValueChange: (Int, Int, Boolean, Boolean) -> Unit,
    private val index: Int,
    private val onFinished: () -> Unit,
    private val countState: MutableState<Int>,
    private val enabledState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onValueChange(index, countState.value, enabledState.value, false)
        // Counts of zero or below both trigger onFinished.
        if (countState.value <= 0) onFinished()
    }
}
