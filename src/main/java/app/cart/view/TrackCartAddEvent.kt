/*
 * Sends an add-to-cart analytics event for a purchase-with-purchase cart item. The event holds a
 * single item map and a list path that carries the campaign id.
 */
package app.cart.view

import app.cart.model.PwpCart
import app.cart.presentation.CartAnalyticsViewModel
import z70.y_2

class TrackCartAddEvent(
    private val tracker: CartAnalyticsViewModel,
) : Function2<Int, PwpCart, Unit> {
    override fun invoke(qty: Int, param: PwpCart) {
        // Campaign id 12 gives item_list "/cart - product list - 12"; cartId is always sent empty.
        val analyticsList = arrayOf("item_list" to "/cart - product list - ${param.pwpCampaignId}", "cartId" to "")
        val items = arrayOf(
            hashMapOf(
                "item_id" to param.productId.toString(),
                "item_name" to param.productName,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "price" to param.productPrice,
                "quantity" to qty,
                "item_category5" to y_2.V1(param.priceComponents)?.price.toString(),
                "item_category4" to "",
            )
        )
        tracker.trackAddToCart(
            analyticsList,
            "cart",
            "click add to cart on cart",
            "",
            items,
        )
    }
}
