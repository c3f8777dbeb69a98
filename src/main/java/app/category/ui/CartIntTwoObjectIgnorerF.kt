/*
 * Accepts an index with product and flash-sale models, ignoring each argument and keeping no
 * state.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object CartIntTwoObjectIgnorerF : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, channel: FlashSaleUiModel) {}
}
