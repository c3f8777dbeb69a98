/*
 * A no-op handler for a product variant that drops the argument and returns Unit.
 */
package app.cart.ui5

import alerts.ProductVariantUiModel

internal object FeedItemIgnoringAction : Function1<ProductVariantUiModel, Unit> {
    override fun invoke(productVariant: ProductVariantUiModel) = Unit
}
