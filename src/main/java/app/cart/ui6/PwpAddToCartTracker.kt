/*
 * Records an add-to-cart analytics event for a purchase-with-purchase product and picks its list
 * labels by whether the product needs a minimum payment.
 */
package app.cart.ui6

import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content

class PwpAddToCartTracker(
    private val cartTracker: CartAnalyticsViewModel,
    private val viewModel: SuperCartViewModel,
) : Function2<Int, Content, Unit> {

    override operator fun invoke(quantity: Int, pwpItem: Content) {
        // A minimumPayment of 0 or less gives the plain pwp label, while a value such as 50000
        // gives the "minimum trx" label; the list id below uses the same test.
        val itemListName =
            if (pwpItem.minimumPayment > 0) "click add to cart on product card - pwp product - minimum trx"
            else "click add to cart on product card - pwp product"

        val itemListId =
            if (pwpItem.minimumPayment > 0) "/cart - pwp card - product list" else "/cart - pwp"

        val fMap = arrayOf<Pair<String, Any?>>(
            "item_list" to itemListId,
            "cartId" to ""
        )

        // Joins the campaign and rule ids, e.g. campaign 12 and rule 3 give "12 - 3".
        val promoId = "${pwpItem.pwpCampaignId} - ${pwpItem.pwpRuleID}"

        // The single item map sends the added quantity, the discount price as item_category5 and
        // the daily campaign limit as item_category3; brand, category, variant and item_category4
        // are empty strings.
        cartTracker.trackAddToCart(
            fMap,
            "cart",
            itemListName,
            promoId,
            arrayOf(hashMapOf<String, Any>(
                "item_id" to pwpItem.productId.toString(),
                "item_name" to pwpItem.productName,
                "price" to pwpItem.price,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "quantity" to quantity,
                "item_category5" to pwpItem.discountPrice.toString(),
                "item_category3" to pwpItem.globalCampaignLimitPerDay.toString(),
                "item_category4" to "",
            ))
        )
    }
}
