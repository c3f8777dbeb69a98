package app.cart.presentation

import app.cart.model.Loyalty

/**
 * Predicate matching a Loyalty item by productId alone, for use with find or filter.
 */
class ProductIdMatcher(
    private val productId: Int,
) : Function1<Loyalty, Boolean> {
    override fun invoke(item: Loyalty): Boolean {
        return item.productId == productId
    }
}
