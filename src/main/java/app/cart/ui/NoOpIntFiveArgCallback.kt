/*
 * Ignores a position, product, two flags and a title string; SearchProductGrid's default
 * onProductClick.
 */
package app.cart.ui

import app.discount3.ProductUiModel

object NoOpIntFiveArgCallback : (
    Int,
    ProductUiModel,
    Boolean,
    Boolean,
    String
) -> Unit {
    override fun invoke(
        p1: Int,
        p2: ProductUiModel,
        p3: Boolean,
        p4: Boolean,
        p5: String
    ) { }
}
