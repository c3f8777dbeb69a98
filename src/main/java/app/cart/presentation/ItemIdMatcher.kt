package app.cart.presentation

import app.cart.model.Loyalty

class ItemIdMatcher(private val targetItem: Loyalty) : (Loyalty) -> Boolean {
    override fun invoke(item: Loyalty): Boolean {
        // Matching is on productId alone, and the other Loyalty fields are ignored.
        return item.productId == targetItem.productId
    }
}
