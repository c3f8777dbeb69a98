/*
 * One shared do-nothing Function3 over Int, ProductUiModel and FlashSaleUiModel, so each call
 * ignores its inputs and has no effect.
 */
package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

private object IgnoreBillingTripleD : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
