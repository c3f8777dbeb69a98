/*
 * Singleton callback of a Boolean, a cart change parameter and a product weight, whose body is
 * empty.
 */
package app.category.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object BoolCartWeightConsumerF : Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: Boolean, p2: ChangeCartParam, p3: ProductWeightDataModel) {}
}
