package app.cart.ui3

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import model.CartData
import app.cart.ui3.CartItem
import cart.CartViewModel

/**
 * EditCartItemAction — callback for editing a cart item.
 */
class EditCartItemAction(private val loyaltyPointThreshold: CartData, private val navigateToWebView: CartViewModel, private val estimatedCouriers: CartItem) {

operator fun invoke(changeCartParam: ChangeCartParam) {
    // Builds a fresh param with the same four fields, so the view model never receives the
    // caller's instance.
    val copy = ChangeCartParam(changeCartParam.productId, changeCartParam.quantity, changeCartParam.warehouseId, changeCartParam.source)
    // Null products are passed on as an empty list.
    val promotionDetail = loyaltyPointThreshold.products ?: emptyList()
    // Carries only id and quantity; all five numeric measures are zero.
    val productRepository = ProductWeightDataModel(changeCartParam.productId, changeCartParam.quantity, 0.0, 0.0, 0.0, 0.0, 0.0)
    navigateToWebView.changeCart("EDIT", copy, productRepository, promotionDetail, estimatedCouriers)
}
}
