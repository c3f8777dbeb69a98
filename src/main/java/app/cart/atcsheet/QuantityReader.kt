package app.cart.atcsheet

import u0.p1_2

class QuantityReader(
    val quantityState: p1_2<Int>,
): () -> Int {
    /**
     * Never null; QuantityChangeCallback stores 0 when given a null quantity.
     */
    override fun invoke(): Int {
        return quantityState.value
    }
}
