/*
 * Default onProductClick for renderCartItem; the product is ignored.
 */
package app.cart.ui

import app.discount3.ProductUiModel

internal object NoOpCartCallback : (ProductUiModel) -> Unit {
    override fun invoke(product: ProductUiModel) {}
}
