/*
 * Records a view_item_list impression for a cart product card. It uses the same item map, action
 * wording and label as the click tracker, but sends the card's discount stock as quantity and a
 * pwp-card screen name. It keeps no record of earlier calls, so every invocation sends an event.
 */
package app.cart.view

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType

class ViewCartItemTracker(
    private val cartViewModel: CartAnalyticsViewModel,
) : (Int, Content) -> Unit {
    override fun invoke(position: Int, content: Content) {
        // item_list_id is one-based, so the card at position 2 is sent as "3".
        val items =
            hashMapOf(
                "item_id" to content.productId.toString(),
                "item_name" to content.productName,
                "price" to content.price,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to (position + 1).toString(),
                "quantity" to content.productDiscountStock,
                "item_category5" to content.discountPrice.toString(),
                "item_category3" to content.globalCampaignLimitPerDay.toString(),
                "item_category4" to "",
            )

        val eligibleStatus = if (content.isEligible) "eligible" else "ineligible"
        // An eligible PWP-type card gives the action "view product cart - pwp product - minimum
        // trx - eligible"; any other type gives "view product cart - campaign product".
        val selectItemName = if (content.type == PwpType.PWP.name) "pwp product - minimum trx - $eligibleStatus" else "campaign product"
        // The label joins the campaign and rule ids, so 7 and 1 give "7 - 1".
        val promotionId = "${content.pwpCampaignId} - ${content.pwpRuleID}"

        cartViewModel.productAnalytics.trackViewItemList(
            CommonPropertyModel(
                eventName = "view_item_list",
                eventCategory = "cart",
                eventAction = "view product cart - $selectItemName",
                eventLabel = promotionId,
                screenName = "cart - pwp card",
                userId = cartViewModel.userSession.userId.toIntOrNull(),
                locationId = cartViewModel.userSession.currentAddress()?.locationId,
            ),
            "/cart - pwp card - product list",
            items,
        )
    }
}
