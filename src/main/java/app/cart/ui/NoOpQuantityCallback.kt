/*
 * Default onQuantityChange for renderCartItem; it discards the id, grammation and product.
 */
package app.cart.ui

import app.discount3.ProductUiModel

internal object NoOpQuantityCallback : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(productId: Int, grammation: String, product: ProductUiModel) {}
}
