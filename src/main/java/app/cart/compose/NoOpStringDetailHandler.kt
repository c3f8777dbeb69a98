/*
 * Shared no-op default for CartProductList's onNoteChange; all arguments are ignored.
 */
package app.cart.compose

import app.product.ui.ProductUiModel

internal object NoOpStringDetailHandler : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: ProductUiModel) = Unit
}
