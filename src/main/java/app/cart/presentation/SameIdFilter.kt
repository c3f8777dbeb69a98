package app.cart.presentation

import app.cart.model.Loyalty2

private class SameIdFilter(
    private val target: Loyalty2
) : (Loyalty2) -> Boolean {
    /**
     * Matches on productId alone; every other field of Loyalty2 is ignored.
     */
    override fun invoke(item: Loyalty2): Boolean {
        return item.productId == target.productId
    }
}
