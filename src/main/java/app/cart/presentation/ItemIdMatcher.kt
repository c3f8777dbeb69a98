package app.cart.presentation

import app.cart.model.Loyalty2

class ItemIdMatcher(private val targetItem: Loyalty2) : (Loyalty2) -> Boolean {
    override fun invoke(item: Loyalty2): Boolean {
        // Matching is on productId alone, and the other Loyalty2 fields are ignored.
        return item.productId == targetItem.productId
    }
}
