/*
 * Discards a flag, a cart change parameter and a product weight model; calling it leaves
 * everything as it was and returns Unit.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object IgnoreFlagCartWeight : Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(bool: Boolean, changeCartParam: ChangeCartParam, productWeightDataModel: ProductWeightDataModel) {
    }
}
