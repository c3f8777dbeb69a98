/*
 * Turns a tap on an item into a one-unit cart change, then reports the item as selected.
 */
package app.cart.weight

import app.activitysheet.PwpContent
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal class WeightChangeHandler(
    private val onChange: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    private val onSelected: (PwpContent) -> Unit,
) : (PwpContent) -> Unit {
    override fun invoke(pwpItem: PwpContent) {
        // The cart request always asks for quantity 1 of the item's product under its campaign id.
        val param = ChangeCartParam(
            productId = pwpItem.productId,
            productQuantity = 1,
            pwpCampaignId = pwpItem.pwpCampaignId
        )
        // The weight data copies the product id and quantity 1 and sets every dimension and the
        // weight to 0.0.
        onChange(
            param,
            ProductWeightDataModel(
                productId = pwpItem.productId,
                productQuantity = 1,
                productWeight = 0.0,
                productHeight = 0.0,
                productLength = 0.0,
                productVolume = 0.0,
                productWidth = 0.0
            )
        )
        // Runs after onChange returns, so anything onSelected does comes after the cart change has
        // been passed on.
        onSelected(pwpItem)
    }
}
