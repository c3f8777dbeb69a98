/*
 * A single shared instance of a callback over Int, ProductUiModel and FlashSaleUiModel whose
 * invoke performs no work and keeps no state.
 */
package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreBillingTripleG : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
