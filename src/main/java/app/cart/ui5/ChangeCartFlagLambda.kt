/*
 * Takes a flag, a ChangeCartParam, a ProductWeightDataModel and another flag, and ignores all
 * four; invoking it changes no cart state.
 */
package app.cart.ui5

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

object ChangeCartFlagLambda : Function4<Boolean, ChangeCartParam, ProductWeightDataModel, Boolean, Unit> {
    override fun invoke(a: Boolean, b: ChangeCartParam, c: ProductWeightDataModel, d: Boolean) {}
}
