/*
 * Three-argument singleton callback (Int, product, flash sale) that ignores its inputs and returns
 * Unit.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object IntBlockPairConsumerC : Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(p1: Int, p2: ProductUiModel, p3: FlashSaleUiModel) {}
}
