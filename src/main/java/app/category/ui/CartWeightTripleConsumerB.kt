/*
 * Singleton callback taking a cart change parameter, a product weight model and a product UI
 * model; its body is empty, so calling it has no effect.
 */
package app.category.ui

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightTripleConsumerB : Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel, p3: ProductDataUiModel) {}
}
