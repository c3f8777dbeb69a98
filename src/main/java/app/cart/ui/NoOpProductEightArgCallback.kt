/*
 * Ignores all eight arguments of a variant cart update and returns. SearchProductGrid uses it as
 * the default onVariantCartUpdate, so quantity changes of variant products are dropped unless the
 * caller supplies a handler.
 */
package app.cart.ui

import app.cart.model2.CartUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import app.discount3.ProductUiModel

object NoOpProductEightArgCallback : (
    ChangeCartParam,
    ProductWeightDataModel,
    ProductUiModel,
    Boolean,
    Boolean,
    Boolean,
    String,
    ImmutableList<CartUiModel>
) -> Unit {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel,
        p4: Boolean,
        p5: Boolean,
        p6: Boolean,
        p7: String,
        p8: ImmutableList<CartUiModel>
    ) { }
}
