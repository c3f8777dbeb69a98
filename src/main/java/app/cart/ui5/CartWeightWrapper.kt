/*
 * Binds one product UI model to a cart weight callback, so callers pass only the change parameters
 * and the weight, and the bound product is appended as the third argument.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

internal class CartWeightWrapper(
    private val onCartWeight: Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit>,
    private val weightModel: ProductDataUiModel
) : Lambda<Unit>(2), Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {
        onCartWeight(p1, p2, weightModel)
    }
}
