/*
 * Builds a key from a PWP item's product id and index; product 42 at index 1 gives
 * cant-processed-pwp-product-42-1.
 */
package app.cart.ui3

import app.cart.model.PwpNotProcessed

private object PwpProductKeyFactory : (Int, PwpNotProcessed) -> String {
    override fun invoke(index: Int, item: PwpNotProcessed): String {
        return "cant-processed-pwp-product-${item.productId}-$index"
    }
}
