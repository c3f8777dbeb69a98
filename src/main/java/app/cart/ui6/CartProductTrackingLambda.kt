/*
 * Sends an add-to-cart analytics event for one purchase-with-purchase product. It builds the list
 * name from the PWP campaign id and a single product map, then passes both to the analytics view
 * model with fixed screen and action labels.
 */
package app.cart.ui6

import app.cart.model.PwpCart
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.SuperCartViewModel

class CartProductTrackingLambda(
    val analytics: CartAnalyticsViewModel,
    val cartViewModel: SuperCartViewModel
) : Function2<Int, PwpCart, Unit> {
    override fun invoke(index: Int, item: PwpCart) {
        val idx = index
        val cart = item
        val itemList = arrayOf<Pair<String, Any?>>(
            "item_list" to "/cart - product list - ${cart.pwpCampaignId}",
            "cartId" to ""
        )
        // The index argument is sent as the quantity. item_category5 holds the first price
        // component's price as text, which becomes the string null when the list is null or empty.
        val products = arrayOf(
            hashMapOf<String, Any>(
                "item_id" to cart.productId.toString(),
                "item_name" to cart.productName,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "price" to cart.productPrice,
                "quantity" to idx,
                "item_category5" to cart.priceComponents?.firstOrNull()?.price.toString(),
                "item_category4" to ""
            )
        )
        analytics.trackAddToCart(
            itemList,
            "cart",
            "click add to cart on cart",
            "",
            products
        )
    }
}
