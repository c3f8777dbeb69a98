/*
 * Receives a ProductVariantUiModel, an Int and a flag, and leaves them all unused.
 */
package app.cart.ui5

import alerts.ProductVariantUiModel

object HomeFilterFlagLambda : Function3<ProductVariantUiModel, Int, Boolean, Unit> {
    override fun invoke(a: ProductVariantUiModel, b: Int, c: Boolean) {}
}
