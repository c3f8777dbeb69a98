/*
 * Adds one unit of a campaign content item to the cart. It first reports quantity 1 through the
 * callback. It then builds a change-cart request whose id and productId both come from the
 * content, and hands it to the cart view model with fromPwp set to true.
 */
package app.cart.ui6

import app.cart.model.CartUIModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

class AddCartAction(
    private val onQuantityChanged: (Int, Content) -> Unit,
    private val cartViewModel: SuperCartViewModel,
    private val product: CartUIModel,
) : (Content) -> Unit {
    override fun invoke(params: Content) {
        // The callback runs before the request is built, so it has already fired whatever addCart
        // later does.
        onQuantityChanged(1, params)
        val param =
            ChangeCartParam(
                id = params.productId,
                productQuantity = 1,
                productId = params.productId,
                totalPriceQuickmart = product.totalPriceQuickmart,
                pwpCampaignId = params.pwpCampaignId,
            )
        // This local shadows the constructor's product, so the read of totalPriceQuickmart above
        // must stay before it.
        val product =
            ProductWeightDataModel(params.productId, 1, 0.0, 0.0, 0.0, 0.0, 0.0)
        cartViewModel.addCart(
            cart = HandleCart.AddCart(param, product, null),
            fromPwp = true,
            content = params,
        )
    }
}
