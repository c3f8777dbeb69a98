/*
 * Marks a shared pair state as shown for a given index by setting both the flag and the index.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

internal class PriceVisibilityToggle(
    private val valueState: MutableState<Pair<Boolean, Int>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        valueState.value = valueState.value.copy(first = true, second = index)
    }
}
