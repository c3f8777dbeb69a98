/*
 * A singleton three-argument callback with an empty invoke body. The Int, ProductUiModel and
 * FlashSaleUiModel it receives are never read.
 */
package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreBillingTripleE : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
