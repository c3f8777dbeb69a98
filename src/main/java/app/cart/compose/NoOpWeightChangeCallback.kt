/*
 * Ignores the cart change parameter, weight model, product and flag it receives; WeightRow passes
 * it when no onWeightChange is given.
 */
package app.cart.compose

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object NoOpWeightChangeCallback :
    (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel,
        p4: Boolean
    ) {
    }
}
