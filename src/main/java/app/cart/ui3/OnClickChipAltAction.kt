package app.cart.ui3

import app.cart.model.CartUIModel
import cart.CartViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Adds one unit of a campaign offer to the cart. The quantity callback fires first, then the view
 * model adds the item as a PWP product.
 */
internal class OnClickChipAltAction(
    private val onQuantityChanged: (Int, Content) -> Unit,
    private val product: CartUIModel,
    private val cartViewModel: CartViewModel,
) : (Content) -> Unit {
    override fun invoke(content: Content) {
        onQuantityChanged(1, content)
        val param = ChangeCartParam(
            productId = content.productId,
            productQuantity = 1,
            totalPriceQuickmart = product.totalPriceQuickmart,
            pwpCampaignId = content.pwpCampaignId,
        )
        val weight = ProductWeightDataModel(content.productId, 1, 0.0, 0.0, 0.0, 0.0, 0.0)
        cartViewModel.changeCartItem("ADD", param, weight, product.carts, isPwp = true, pwpContent = content)
    }
}
