/*
 * Applies a quantity change for one PwpCart row: it notifies onSuccess first, then sends the view
 * model an update carrying the cart total and the item's size and weight.
 */
package app.cart.ui6

import app.cart.model.CartUIModel
import app.cart.model.PwpCart
import app.cart.presentation.SuperCartViewModel
import util.orZero
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class UpdateCartItemHandler(
    private val onSuccess: (Int, PwpCart) -> Unit,
    private val item: PwpCart,
    private val handler: SuperCartViewModel,
    private val cartData: CartUIModel
) : Function1<ChangeCartParam, Unit> {
    override fun invoke(params: ChangeCartParam) {
        // Runs before the view model is called, with the quantity passed through orZero.
        onSuccess(params.productQuantity.orZero(), item)

        // Only the Quickmart total is replaced; copy keeps every other field of the incoming
        // param.
        val superParams = params.copy(
            totalPriceQuickmart = cartData.totalPriceQuickmart.orZero()
        )
        val weightData = ProductWeightDataModel(
            productId = params.productId,
            productQuantity = params.productQuantity,
            productVolume = item.productVolume,
            productWeight = item.productWeight,
            productLength = item.productLength,
            productWidth = item.productWidth,
            productHeight = item.productHeight
        )
        val action = HandleCart.UpdateCart(
            params = superParams,
            dataModel = weightData,
            remainWeightAndVolume = null
        )
        handler.updateCart(action, true)
    }
}
