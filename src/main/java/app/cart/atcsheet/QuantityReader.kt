/*
 * Returns the shared quantity state's current value each time it is invoked.
 */
package app.cart.atcsheet

import androidx.compose.runtime.MutableState

class QuantityReader(
    val quantityState: MutableState<Int>,
): () -> Int {
    override fun invoke(): Int {
        return quantityState.value
    }
}
