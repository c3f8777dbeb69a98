/*
 * Accepts a cart change parameter with its product weight model and does nothing with either.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object IgnoreCartWeightPairHandler : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {
    }
}
