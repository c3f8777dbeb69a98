package app.cart.presentation

import app.cart.model.Loyalty2

/**
 * Predicate matching a Loyalty2 item by productId alone, for use with find or filter.
 */
class ProductIdMatcher(
    private val productId: Int,
) : Function1<Loyalty2, Boolean> {
    override fun invoke(item: Loyalty2): Boolean {
        return item.productId == productId
    }
}
