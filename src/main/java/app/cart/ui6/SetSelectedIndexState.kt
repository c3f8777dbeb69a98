/*
 * Marks an index as selected by writing (true, index) into the shared state pair.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState

class SetSelectedIndexState(private val state: MutableState<Pair<Boolean, Int>>) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        state.value = state.value.copy(first = true, second = index)
    }
}
