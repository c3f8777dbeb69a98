/*
 * Adapts a two-argument weight change to the three-argument onFlush callback, always passing false
 * as the leading flag.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class ChangeParamWeightHandler(
    private val onFlush: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit
) : Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(changeParam: ChangeCartParam, productWeight: ProductWeightDataModel) {
        onFlush(false, changeParam, productWeight)
    }
}
