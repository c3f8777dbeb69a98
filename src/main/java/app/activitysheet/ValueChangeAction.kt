/*
 * Parameterless callback passing onAction the fixed t1, the current t2 and t3 values, and true.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

class ValueChangeAction(private val onAction: (Int, Int, Boolean, Boolean) -> Unit, private val t1: Int, private val t2: MutableState<Int>, private val t3: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onAction(this.t1, this.t2.value, this.t3.value, true)
    }
}
