/*
 * A shared no-op callback for an Int, a ProductUiModel and a FlashSaleUiModel. Invoking it reads
 * none of its arguments and returns Unit.
 */
package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreBillingTripleC : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
