/*
 * Builds a dash-separated key from a loyalty item's id, product id and index; id 7, product 42 and
 * index 0 give loyalty-special-7-42-0.
 */
package app.cart.ui3

import app.cart.model.Loyalty

internal object LoyaltyItemKeyFactory : (Int, Loyalty) -> String {
    override fun invoke(index: Int, item: Loyalty): String {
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
