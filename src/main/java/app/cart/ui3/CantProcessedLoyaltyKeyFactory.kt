/*
 * Builds a string key from a loyalty item's product id and its list index.
 */
package app.cart.ui3

import app.cart.model.Loyalty

internal object CantProcessedLoyaltyKeyFactory : (Int, Loyalty) -> String {
    override fun invoke(index: Int, item: Loyalty): String {
        // Product 42 at index 3 gives cant-processed-loyalty-product-42-3.
        return "cant-processed-loyalty-product-${item.productId}-$index"
    }
}
