/*
 * Click handler that passes the index, count, checked flag and false to onSel. It then calls
 * onSelectionApplied when the count is zero or below.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class SelectionChangeAction(val onSel: (Int,Int,Boolean,Boolean) -> Unit, val index: Int, val onSelectionApplied: () -> Unit, val countState: MutableState<Int>, val checkedState: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        onSel.invoke(index,countState.value,checkedState.value,false)
        if (countState.value <= 0) {
            onSelectionApplied.invoke()
        }
    }
}
