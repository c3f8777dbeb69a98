/*
 * A shared two-argument no-op callback taking a ChangeCartParam and a ProductWeightDataModel.
 * Invoke ignores both and returns Unit.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

private object IgnoreCartWeightPair : Lambda<Unit>(2),
    Function2<ChangeCartParam, ProductWeightDataModel, Unit> {
    override fun invoke(
        param: ChangeCartParam,
        model: ProductWeightDataModel
    ) {
    }
}
