/*
 * Default onCartChange for renderCartItem, reached when the card reports a false status. All four
 * arguments, including isBulkBuy, are dropped, and the single object instance is shared.
 */
package app.cart.ui

import app.discount3.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal object NoOpWeightChangeCallback : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {
    override fun invoke(param: ChangeCartParam, weightData: ProductWeightDataModel, product: ProductUiModel, isBulkBuy: Boolean) {}
}
