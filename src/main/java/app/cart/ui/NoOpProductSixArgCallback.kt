/*
 * Ignores a cart change, weight, product, flag, cart list and title string. It is the default
 * onRemoveFromCart that SearchProductGrid passes down to each product row.
 */
package app.cart.ui

import app.cart.model2.CartUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import app.discount3.ProductUiModel

object NoOpProductSixArgCallback : (
    ChangeCartParam,
    ProductWeightDataModel,
    ProductUiModel,
    Boolean,
    ImmutableList<CartUiModel>,
    String
) -> Unit {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel,
        p4: Boolean,
        p5: ImmutableList<CartUiModel>,
        p6: String
    ) { }
}
