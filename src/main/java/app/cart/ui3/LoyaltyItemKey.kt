package app.cart.ui3

import app.cart.model.Loyalty

/**
 * LoyaltyItemKey — key for loyalty items in a lazy list.
 */
object LoyaltyItemKey {
/**
 * Keys stay unique only while each product and loyalty id pair appears once.
 */
operator fun invoke(item: Loyalty): Any {
    return "loyalty-${item.productId}-${item.id}"
}
}
