/*
 * Default onCartItemChange for renderCartItem, reached when the card reports a true status; the
 * param, weight data and product are all ignored.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object NoOpCartItemCallback : (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {
    override fun invoke(param: ChangeCartParam, weightData: ProductWeightDataModel, product: ProductUiModel) {}
}
