/*
 * A no-op three-argument callback for an Int, a ProductUiModel and a FlashSaleUiModel. Calling it
 * has no side effect and returns Unit.
 */
package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreBillingTripleH : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
