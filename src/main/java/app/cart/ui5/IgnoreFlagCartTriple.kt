/*
 * A singleton no-op Function3 taking a Boolean, a ChangeCartParam and a ProductWeightDataModel.
 * Its empty body leaves every argument unused.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

private object IgnoreFlagCartTriple : Lambda<Unit>(3),
    Function3<Boolean, ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(
        flag: Boolean,
        param: ChangeCartParam,
        model: ProductWeightDataModel
    ) {
    }
}
