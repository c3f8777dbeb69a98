package app.cart.ui3

import app.cart.model.Cart

/**
 * CantProcessedProductKey — key for items in the cant-processed products list.
 */
object CantProcessedProductKey {
/**
 * The index is appended so the same product listed twice still gets distinct keys.
 */
operator fun invoke(index: Int, item: Cart): Any {
    return "cant-processed-product-${item.productId}-$index"
}
}
