/*
 * Shared no-op default for CartProductList's onMoreInfoClick, ignoring the given product.
 */
package app.cart.compose

import app.product.ui.ProductUiModel

internal object NoOpDetailHandler : (ProductUiModel) -> Unit {
    override fun invoke(p1: ProductUiModel) = Unit
}
