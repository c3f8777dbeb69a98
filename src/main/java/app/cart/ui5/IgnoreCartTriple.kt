/*
 * A stateless singleton Function3 over a ChangeCartParam, a ProductWeightDataModel and a
 * ProductDataUiModel. Its empty invoke makes any call a no-op that returns Unit.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

private object IgnoreCartTriple : Lambda<Unit>(3),
    Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductDataUiModel
    ) {
    }
}
