/*
 * Writes the second argument into the shared quantity state, storing 0 for null, and then forwards
 * both arguments unchanged to the wrapped handler.
 */
package app.cart.atcsheet

import androidx.compose.runtime.MutableState

class QuantityChangeCallback(
    val onQuantityChanged: (Int?, Int?) -> Unit,
    val quantityState: MutableState<Int>,
) : (Int?, Int?) -> Unit {
    override fun invoke(p1: Int?, p2: Int?) {
        quantityState.value = p2 ?: 0
        onQuantityChanged(p1, p2)
    }
}
