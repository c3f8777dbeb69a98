package app.cart.presentation

import app.cart.model.Loyalty

private class SameIdFilter(
    private val target: Loyalty
) : (Loyalty) -> Boolean {
    /**
     * Matches on productId alone; every other field of Loyalty is ignored.
     */
    override fun invoke(item: Loyalty): Boolean {
        return item.productId == target.productId
    }
}
