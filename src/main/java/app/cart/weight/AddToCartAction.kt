/*
 * Turns a tap on a product card into a cart request for one unit of that card's item, then reports
 * the new quantity of one to the caller.
 */
package app.cart.weight

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

import app.activitysheet.PwpContent

internal class AddToCartAction(
    private val onAddToCart: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    private val item: PwpContent,
    private val onItemChanged: (Int, PwpContent) -> Unit
) : (PwpContent) -> Unit {
    override fun invoke(pwpItem: PwpContent) {
        // The same quantity goes into the cart request, the weight model and onItemChanged, so
        // they stay in step.
        val quantity = 1
        onAddToCart(
            ChangeCartParam(
                productId = item.productId, productQuantity = quantity, pwpCampaignId = item.pwpCampaignId
            ), ProductWeightDataModel(item.productId, quantity, 0.0, 0.0, 0.0, 0.0, 0.0)
        )
        onItemChanged(quantity, pwpItem)
    }
}
