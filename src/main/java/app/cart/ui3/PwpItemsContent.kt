/*
 * Renders one not-processed PWP entry by index as a BottomCart whose change callback sends an EDIT
 * request to the view model. The request also carries the cart's totalPriceQuickmart, and the
 * incoming param's id becomes the cart item id.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import app.cart.model.PwpNotProcessed
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

/**
 * Holds the entries to index into, and the cart data whose total and carts list are read each time
 * a change fires.
 */
internal class PwpItemsContent(
    private val items: List<PwpNotProcessed>,
    private val cartData: CartUIModel,
    private val cartViewModel: CartViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws when the index is outside items.
        val item = items[index]
        // On click, sends an EDIT that keeps the campaign and cart item ids, with zero weight and
        // dimensions. When the cart has no carts it sends an empty impacted list, and
        // isPwp is always set.
        BottomCart(
            item = item,
            onChange = { param ->
                val changeCartParam = ChangeCartParam(
                    productQuantity = param.productQuantity,
                    totalPriceQuickmart = cartData.totalPriceQuickmart,
                    pwpCampaignId = param.pwpCampaignId,
                    productId = param.productId,
                    cartItemId = param.id
                )
                val impactedItems = cartData.carts ?: emptyList()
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
                    type = "EDIT",
                    changeCartParam = changeCartParam,
                    productWeightDataModel = productWeightDataModel,
                    carts = impactedItems,
                    isPwp = true
                )
            }
        )
    }
}
