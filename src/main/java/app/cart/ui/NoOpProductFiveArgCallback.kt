/*
 * Ignores a cart change, weight, product, cart list and section title. It is SearchProductGrid's
 * default onAddToCart, so without a caller's handler a product's first add to the cart has no
 * effect.
 */
package app.cart.ui

import app.cart.model2.CartUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import app.discount3.ProductUiModel

object NoOpProductFiveArgCallback : (
    ChangeCartParam,
    ProductWeightDataModel,
    ProductUiModel,
    ImmutableList<CartUiModel>,
    String
) -> Unit {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel,
        p4: ImmutableList<CartUiModel>,
        p5: String
    ) { }
}
