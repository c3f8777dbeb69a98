/*
 * Applies a quantity change for a loyalty product to the cart and then reports it to analytics.
 * The loading flag picks the route. When it is true, the change goes to the super-cart view model
 * as an UpdateCart request. Otherwise it goes to the regular cart view model as an EDIT change,
 * together with the cart's current item list. Both routes send a copy of the param and a weight
 * model whose weights, prices and rates are all zero, and add-to-cart tracking runs after either
 * route.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.model.CartUIModel
import app.shop.mapper.ModelMappers
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel
import util.ValueUtils

class CartChangeHandler2(
    private val updateCartHandler: SuperCartViewModel,
    private val cartEditHandler: CartViewModel,
    private val cartController: LoyaltyCartViewModel,
    private val loadingState: MutableState<Boolean>,
    private val cartState: MutableState<CartUIModel>,
    private val quantityState: MutableState<Int>,
    private val analytics: CartAnalyticsViewModel
) : (ChangeCartParam, ProductModel) -> Unit {

    override fun invoke(param: ChangeCartParam, model: ProductModel) {
        if (loadingState.value) {
            val productInfo = ModelMappers.toProductInfo(model)
            // Only product id, quantity, loyalty flag and loyalty location id are carried into the
            // new param; any other parameter it declares keeps its constructor default.
            val updatedParam = ChangeCartParam(
                productId = param.productId,
                productQuantity = param.productQuantity,
                loyaltyProduct = param.loyaltyProduct,
                loyaltyLocationId = param.loyaltyLocationId
            )
            val productWeightData = ProductWeightDataModel(
                productId = param.productId,
                productQuantity = param.productQuantity,
                weights = 0.0,
                prices = 0.0,
                priceRates = 0.0,
                weightRates = 0.0,
                rates = 0.0
            )
            updateCartHandler.updateCart(
                HandleCart.UpdateCart(
                    param = updatedParam,
                    productWeightData = productWeightData,
                    optionModel = null
                ),
                productInfo = productInfo
            )
        } else {
            val productInfo = ModelMappers.toProductInfo(model)
            val updatedParam = ChangeCartParam(
                productId = param.productId,
                productQuantity = param.productQuantity,
                loyaltyProduct = param.loyaltyProduct,
                loyaltyLocationId = param.loyaltyLocationId
            )
            // A null cart list is sent as an empty list, so changeCartItem always gets a list.
            val existingCarts = getCartDetailState(cartState).carts.orEmpty()
            val productWeightData = ProductWeightDataModel(
                productId = param.productId,
                productQuantity = param.productQuantity,
                weights = 0.0,
                prices = 0.0,
                priceRates = 0.0,
                weightRates = 0.0,
                rates = 0.0
            )
            cartEditHandler.changeCartItem(
                eventType = "EDIT",
                param = updatedParam,
                productWeightData = productWeightData,
                carts = existingCarts,
                productInfo = productInfo
            )
        }

        // The old quantity is read from quantityState, not from the cart, so that state must
        // already hold the item's previous count; e.g. 2 held and 5 requested is tracked as a
        // change from 2 to 5. A fresh CartItemsUpdateHandler is built for each call.
        val oldQuantity = ValueUtils.toIntValue(getIntegerValue(quantityState))
        val newQuantity = ValueUtils.toIntValue(param.productQuantity)
        val itemsHandler = CartItemsUpdateHandler(analytics)
        cartController.trackAddToCartLoyalty(model, oldQuantity, newQuantity, itemsHandler)
    }
}
