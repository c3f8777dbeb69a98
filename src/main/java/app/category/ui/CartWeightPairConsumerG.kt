/*
 * Singleton two-argument callback taking a cart change parameter and a product weight model;
 * invoking it does nothing.
 */
package app.category.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object CartWeightPairConsumerG : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {}
}
