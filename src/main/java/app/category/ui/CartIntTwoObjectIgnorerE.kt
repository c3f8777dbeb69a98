/*
 * Function object matching (Int, ProductUiModel, FlashSaleUiModel) -> Unit whose body performs no
 * action at all.
 */
package app.category.ui

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel

internal object CartIntTwoObjectIgnorerE : (Int, ProductUiModel, FlashSaleUiModel) -> Unit {
    override fun invoke(index: Int, product: ProductUiModel, channel: FlashSaleUiModel) {}
}
