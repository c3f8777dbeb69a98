package app.cart.ui3

import app.cart.model.Loyalty2

private object LoyaltyItemKeyFactory : (Int, Loyalty2) -> String {
    override fun invoke(index: Int, item: Loyalty2): String {
        // Joins id, product id and index, e.g. "loyalty-special-7-42-0", so repeated pairs stay
        // unique.
        return buildString {
            append("loyalty-special-")
            append(item.id)
            append("-")
            append(item.productId)
            append("-")
            append(index)
        }
    }
}
