/*
 * Handles a change to a PWP cart item. It first reports the new quantity to a callback, then sends
 * an EDIT request to the view model. The request carries the param's ids and modifier variants,
 * the cart's quick-mart total, and the size data of the item given at construction.
 */
package app.cart.ui3

import app.cart.model.CartUIModel
import app.cart.model.PwpCart
import cart.CartViewModel
import util.orZero
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal class WeightChangeHandler(
    private val onWeightChange: (Int, PwpCart) -> Unit,
    private val item: PwpCart,
    private val cartData: CartUIModel,
    private val cartViewModel: CartViewModel
) : (ChangeCartParam) -> Unit {
    override fun invoke(param: ChangeCartParam) {
        // The callback gets the orZero value, while the request below passes param.productQuantity
        // as it is.
        val quantity = param.productQuantity.orZero()
        onWeightChange(quantity, item)

        // The param's id is sent as cartItemId, and modifier variants are kept, unlike the PWP row
        // builder.
        val changeCartParam = ChangeCartParam(
            productQuantity = param.productQuantity,
            totalPriceQuickmart = cartData.totalPriceQuickmart,
            pwpCampaignId = param.pwpCampaignId,
            productId = param.productId,
            modifierVariantIds = param.modifierVariantIds,
            cartItemId = param.id
        )
        val impactedItems = cartData.carts ?: emptyList()
        // Unlike the other EDIT builders here, weight and dimensions come from the held item
        // instead of zeros.
        val productWeightDataModel = ProductWeightDataModel(
            productId = param.productId,
            productQuantity = param.productQuantity,
            productVolume = item.productVolume,
            productWeight = item.productWeight,
            productLength = item.productLength,
            productWidth = item.productWidth,
            productHeight = item.productHeight
        )

        // Runs after the callback, so the callback has seen the new quantity before the request is
        // sent.
        cartViewModel.changeCartItem(
            type = "EDIT",
            changeCartParam = changeCartParam,
            productWeightDataModel = productWeightDataModel,
            carts = impactedItems,
            isPwp = true
        )
    }
}
