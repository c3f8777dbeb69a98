/*
 * Decrements a shared count on each call and reports the result through both callbacks, passing
 * false as the last flag.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class CounterDecrementAction2(
    private val onEmpty: () -> Unit,
    private val onCountUpdated: (Int) -> Unit,
    private val onCountChanged: (Int, Int, Boolean, Boolean) -> Unit,
    private val itemIndex: Int,
    private val count: MutableState<Int>,
    private val finished: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // At 0 or below the count is left unchanged: finished becomes true, onEmpty runs, and 0 is
        // still reported.
        if (count.value <= 0) {
            finished.value = true
            onEmpty()
        } else
            count.value -= 1
        onCountUpdated(count.value)
        onCountChanged(itemIndex, count.value, finished.value, false)
    }
}
