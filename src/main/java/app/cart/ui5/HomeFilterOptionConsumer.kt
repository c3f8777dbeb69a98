/*
 * Takes a ProductVariantUiModel, ignores it, and produces no effect.
 */
package app.cart.ui5

import alerts.ProductVariantUiModel

object HomeFilterOptionConsumer : Function1<ProductVariantUiModel, Unit> {
    override fun invoke(it: ProductVariantUiModel) {}
}
