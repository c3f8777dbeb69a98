/*
 * Singleton no-op default for CartProductList's onQuantityChange; it accepts the change parameter,
 * weight, product and flag and does nothing with them.
 */
package app.cart.compose

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object NoOpWeightChangeHandler :
    (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {

    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel,
        p4: Boolean
    ) = Unit
}
