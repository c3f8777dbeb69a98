/*
 * Sends an add-to-cart analytics event for a campaign product card. A minimum payment chooses the
 * list path, the type chooses the category wording, and the campaign and rule ids form the event
 * label.
 */
package app.cart.view

import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import app.cart.presentation.CartAnalyticsViewModel

class TrackPwpAddEvent(
    private val tracker: CartAnalyticsViewModel,
) : Function2<Int, Content, Unit> {
    override fun invoke(qty: Int, content: Content) {
        // Only a minimumPayment above 0 counts. For example, 50000 selects "/cart - pwp card -
        // product list", and 0 selects "/cart - pwp".
        val pwp = content.minimumPayment > 0
        val itemPath = if (pwp) "/cart - pwp card - product list" else "/cart - pwp"
        // The type string is compared with the PWP enum's name. Only an exact, case-sensitive
        // match gives the minimum-transaction category.
        val category = if (content.type == PwpType.PWP.name) "pwp product - minimum trx" else "campaign product"
        val action = if (pwp) "click add to cart on product card - $category" else "click add to cart on product card - $category"
        val analyticsList = arrayOf<Pair<String, Any?>>("item_list" to itemPath, "cartId" to "")
        // Campaign 7 with rule 3 gives the label "7 - 3".
        val label = "${content.pwpCampaignId} - ${content.pwpRuleID}"
        val items = arrayOf<HashMap<String, Any>>(
            hashMapOf(
                "item_id" to content.productId.toString(),
                "item_name" to content.productName,
                "price" to content.price,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "quantity" to qty,
                "item_category5" to content.discountPrice.toString(),
                "item_category3" to content.globalCampaignLimitPerDay.toString(),
                "item_category4" to "",
            )
        )
        tracker.trackAddToCart(
            analyticsList,
            "cart",
            action,
            label,
            items,
        )
    }
}
