/*
 * Stores a newly selected value in the shared state, then reports it to onChange with the fixed
 * index.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

class SelectedIndexChangeLambda(
    private val onChange: (Int, Int) -> Unit,
    private val index: Int,
    private val state: MutableState<Int>,
) : Function1<Int, Unit> {
    override fun invoke(selected: Int) {
        // The state is written first, so onChange already sees the new value if it reads the
        // state.
        state.value = selected
        onChange(index, selected)
    }
}
