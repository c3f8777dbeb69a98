/*
 * Empty three-argument callback over index, product and flash-sale models, where every call
 * returns Unit immediately.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object CartIntTwoObjectIgnorerD : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, channel: FlashSaleUiModel) {}
}
