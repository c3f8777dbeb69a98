/*
 * A shared three-argument callback over a Boolean, a ChangeCartParam and a ProductWeightDataModel.
 * Invoking it does nothing and returns Unit.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

private object IgnoreFlagCartTripleB : Lambda<Unit>(3),
    Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(
        flag: Boolean,
        param: ChangeCartParam,
        model: ProductWeightDataModel
    ) {
    }
}
