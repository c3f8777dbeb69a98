/*
 * Takes a cart change parameter, a product weight model and a product UI model and ignores all
 * three, so invoking it changes no state.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object IgnoreCartWeightParams : Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {

    override fun invoke(changeCartParam: ChangeCartParam, width: ProductWeightDataModel, productDataUiModel: ProductDataUiModel) {
    }
}
