/*
 * Takes a ChangeCartParam, a ProductWeightDataModel, a flag and a ProductDataUiModel, and ignores
 * all four, so no cart or product state changes when it is called.
 */
package app.cart.ui5

import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object ProductWeightChangeLambda : Function4<ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel, Unit> {
    override fun invoke(a: ChangeCartParam, b: ProductWeightDataModel, c: Boolean, d: ProductDataUiModel) {}
}
