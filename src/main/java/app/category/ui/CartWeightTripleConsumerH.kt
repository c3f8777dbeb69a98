/*
 * Singleton callback accepting a cart change parameter, a product weight model and a product UI
 * model, performing no action when invoked.
 */
package app.category.ui

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightTripleConsumerH : Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel, p3: ProductDataUiModel) {}
}
