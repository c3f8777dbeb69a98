/*
 * Accepts a cart change parameter, a weight model and a product and does nothing with them;
 * WeightRow uses it as the default onCartParamChange.
 */
package app.cart.compose

import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object NoOpCartParamCallback :
    (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductUiModel
    ) {
    }
}
