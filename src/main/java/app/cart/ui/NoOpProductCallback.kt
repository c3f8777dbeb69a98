/*
 * Ignores the product it is given; SearchProductGrid's default onProductSelected.
 */
package app.cart.ui

import app.discount3.ProductUiModel

object NoOpProductCallback : (ProductUiModel) -> Unit {
    override fun invoke(p1: ProductUiModel) {}
}
