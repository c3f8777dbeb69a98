package app.cart.ui5

import app.customer.address.FlashSaleUiModel
import app.home.ui.ProductUiModel
import kotlin.jvm.internal.Lambda

/**
 * A stateless singleton Function3 over Int, ProductUiModel and FlashSaleUiModel. Each call ignores
 * its arguments and returns Unit.
 */
private object IgnoreIntBillingTriple : Lambda<Unit>(3),
    Function3<Int, ProductUiModel, FlashSaleUiModel, Unit> {
    override fun invoke(
        index: Int,
        product: ProductUiModel,
        flashSale: FlashSaleUiModel
    ) {
    }
}
