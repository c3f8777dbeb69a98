/*
 * Predicate that matches loyalty items whose product id equals the given ticker id.
 */
package app.cart.presentation

import app.cart.model.Loyalty

internal class TickerIdMatcher(private val tickerId: Int) : (Loyalty) -> Boolean {
    override fun invoke(item: Loyalty): Boolean {
        return item.productId == tickerId
    }
}
