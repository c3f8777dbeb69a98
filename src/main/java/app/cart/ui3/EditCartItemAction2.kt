/*
 * Turns a changed cart parameter for a loyalty product into an EDIT request on the view model. The
 * request carries the quantity, loyalty fields and product id, zero-size weight data, the cart's
 * current entries and the loyalty item given at construction.
 */
package app.cart.ui3

import app.cart.model.CartUIModel
import app.cart.model.Loyalty
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

private class EditCartItemAction2(
    private val cartData: CartUIModel,
    private val cartViewModel: CartViewModel,
    private val product: Loyalty
) : (ChangeCartParam) -> Unit {
    override fun invoke(param: ChangeCartParam) {
        // A fresh param is built so that only these four fields are copied from the incoming one;
        // any other field it carries is not passed on.
        val changeCartParam = ChangeCartParam(
            productQuantity = param.productQuantity,
            loyaltyProduct = param.loyaltyProduct,
            loyaltyLocationId = param.loyaltyLocationId,
            productId = param.productId
        )
        // A cart with no carts list sends an empty impacted list instead of null.
        val impactedItems = cartData.carts ?: emptyList()
        // Volume, weight and every dimension are zero here; only the id and quantity come from the
        // param.
        val productWeightDataModel = ProductWeightDataModel(
            productId = param.productId,
            productQuantity = param.productQuantity,
            productVolume = 0.0,
            productWeight = 0.0,
            productLength = 0.0,
            productWidth = 0.0,
            productHeight = 0.0
        )

        cartViewModel.changeCartItem(
            flag = "EDIT",
            param = changeCartParam,
            productWeightModel = productWeightDataModel,
            impactedItems = impactedItems,
            loyaltyProduct = product
        )
    }
}
