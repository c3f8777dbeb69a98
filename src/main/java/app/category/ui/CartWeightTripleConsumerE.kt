/*
 * Stateless three-argument callback over a cart change parameter, product weight and product UI
 * model that ignores every argument and returns Unit.
 */
package app.category.ui

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightTripleConsumerE : Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel, p3: ProductDataUiModel) {}
}
