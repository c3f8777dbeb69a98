/*
 * Singleton callback taking an Int, a product and a flash sale model; does nothing.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object IntBlockPairConsumerA : Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(p1: Int, p2: ProductUiModel, p3: FlashSaleUiModel) {}
}
