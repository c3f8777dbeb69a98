/*
 * Ignores the index, string and product it gets; WeightRow's default onSelected.
 */
package app.cart.compose

import app.product.ui.ProductUiModel

object NoOpIndexedProductCallback :
    (Int, String, ProductUiModel) -> Unit {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: ProductUiModel
    ) {
    }
}
