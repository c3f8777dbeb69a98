/*
 * Stateless callback of an Int, a product UI model and a flash sale model, with an empty body.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object IntBlockPairConsumerB : Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(p1: Int, p2: ProductUiModel, p3: FlashSaleUiModel) {}
}
