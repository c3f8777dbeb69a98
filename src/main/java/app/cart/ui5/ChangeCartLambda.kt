/*
 * Adapts a three-argument cart change callback into a two-argument function, always passing false
 * as the leading flag.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ChangeCartLambda(
    val onChange: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(p1: ChangeCartParam, p2: ProductWeightDataModel) {
        onChange(false, p1, p2)
    }
}
