package app.cart.presentation

import app.cart.model.Loyalty2

/**
 * Usable as a predicate matching a loyalty item's productId against tickerId.
 */
internal class TickerIdMatcher(private val tickerId: Int) : (Loyalty2) -> Boolean {
    override fun invoke(item: Loyalty2): Boolean {
        return item.productId == tickerId
    }
}
