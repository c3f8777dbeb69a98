/*
 * Click handler for a counted, checkable item. It calls onSel with the index, count, checked flag
 * and true only while the count is no higher than limit.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class ItemSelectionAction(val limit: Int, val onSel: (Int,Int,Boolean,Boolean) -> Unit, val index: Int, val onCleared: () -> Unit, val onLimitReached: (Int) -> Unit, val countState: MutableState<Int>, val checkedState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        if (limit >= countState.value) {
            onSel.invoke(index,countState.value,checkedState.value,true)
            if (countState.value == 0) {
                onCleared.invoke()
            }
        }
        // Count is read again after onSel. With limit 3, if the count stays 3, both onSel and
        // onLimitReached(3) run.
        if (limit == countState.value) {
            onLimitReached.invoke(limit)
        }
    }
}
