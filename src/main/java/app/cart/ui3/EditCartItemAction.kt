/*
 * Forwards a cart item edit to the view model's changeCartItem with the "EDIT" action, a rebuilt
 * change parameter, a weight model and the UI model's carts.
 */
package app.cart.ui3

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.cart.model.CartUIModel
import app.cart.model.Loyalty
import cart.CartViewModel

/**
 * EditCartItemAction — callback for editing a cart item.
 */
class EditCartItemAction(private val loyaltyPointThreshold: CartUIModel, private val navigateToWebView: CartViewModel, private val estimatedCouriers: Loyalty) : (ChangeCartParam) -> Unit {

override operator fun invoke(changeCartParam: ChangeCartParam) {
    // Rebuilds the parameter from its four fields instead of forwarding the incoming object.
    val copy = ChangeCartParam(changeCartParam.productId, changeCartParam.productQuantity, changeCartParam.isLoyaltyProduct, changeCartParam.loyaltyLocationId)
    // Null carts become an empty list.
    val promotionDetail = loyaltyPointThreshold.carts ?: emptyList()
    // Only product id and quantity are set; the five weight values are all 0.0.
    val productRepository = ProductWeightDataModel(changeCartParam.productId, changeCartParam.productQuantity, 0.0, 0.0, 0.0, 0.0, 0.0)
    navigateToWebView.changeCartItem("EDIT", copy, productRepository, promotionDetail, estimatedCouriers)
}
}
