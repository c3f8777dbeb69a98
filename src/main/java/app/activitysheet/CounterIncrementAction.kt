/*
 * Reports the current count and visibility with true as the last flag, then hides, so the reported
 * visibility is read before it becomes false.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class CounterIncrementAction(
    private val onConfirm: (Int, Int, Boolean, Boolean) -> Unit,
    private val index: Int,
    private val count: MutableState<Int>,
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onConfirm(index, count.value, visible.value, true)
        visible.value = false
    }
}
