/*
 * Singleton (Int, ProductUiModel, FlashSaleUiModel) function whose invoke does nothing and holds
 * no state between calls.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object CartIntTwoObjectIgnorerB : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, channel: FlashSaleUiModel) {}
}
