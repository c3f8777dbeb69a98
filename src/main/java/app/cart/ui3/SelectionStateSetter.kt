/*
 * Sets the selection flag to true and stores the given index in one state write.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

internal class SelectionStateSetter(private val valueState: MutableState<Pair<Boolean, Int>>) :
    (Int) -> Unit {
    override fun invoke(intValue: Int) {
        valueState.value = valueState.value.copy(first = true, second = intValue)
    }
}
