/*
 * Records a selection as the pair (true, index), replacing both halves of the previous pair.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState

class SetSelectedIndexFunction(
    private val selectedState: MutableState<Pair<Boolean, Int?>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedState.value = selectedState.value.copy(first = true, second = index)
    }
}
