/*
 * A no-op handler taking a product variant, an index and a flag; all three are discarded.
 */
package app.cart.ui5

import alerts.ProductVariantUiModel

internal object FeedItemIndexFlagIgnoringAction : Function3<ProductVariantUiModel, Int, Boolean, Unit> {
    override fun invoke(productVariant: ProductVariantUiModel, index: Int, flag: Boolean) = Unit
}
