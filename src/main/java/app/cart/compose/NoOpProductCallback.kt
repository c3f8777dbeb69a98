/*
 * Ignores the given product; WeightRow uses it as the default onVisible.
 */
package app.cart.compose

import app.product.ui.ProductUiModel

object NoOpProductCallback :
    (ProductUiModel) -> Unit {
    override fun invoke(p1: ProductUiModel) {
    }
}
