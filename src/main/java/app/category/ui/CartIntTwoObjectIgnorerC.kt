/*
 * Receives a position, a product and a flash-sale model, and discards them without reading any
 * field.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object CartIntTwoObjectIgnorerC : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, channel: FlashSaleUiModel) {}
}
