/*
 * A shared do-nothing callback accepting a ChangeCartParam, a ProductWeightDataModel and a
 * ProductDataUiModel. Invoke reads none of the three values and changes no state.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda

private object IgnoreCartTripleB : Lambda<Unit>(3),
    Function3<ChangeCartParam, ProductWeightDataModel, ProductDataUiModel, Unit> {
    override fun invoke(
        p1: ChangeCartParam,
        p2: ProductWeightDataModel,
        p3: ProductDataUiModel
    ) {
    }
}
