/*
 * Records a select_item analytics event when a cart product card is clicked, then forwards the
 * click unchanged to onItemClicked. The event carries an item parameter map, an action text chosen
 * by product type and eligibility, and a label that joins the campaign and rule ids.
 */
package app.cart.view

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType

class ClickCartItemTracker(
    private val cartViewModel: CartAnalyticsViewModel,
    private val onItemClicked: (Int, Content) -> Unit,
) : (Int, Content) -> Unit {
    override fun invoke(
        position: Int,
        content: Content,
    ) {
        // Positions are zero-based while item_list_id is one-based, so position 0 is sent as "1".
        // For a click, quantity is always 0.
        val items =
            hashMapOf(
                "item_id" to content.productId.toString(),
                "item_name" to content.productName,
                "price" to content.price,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to (position + 1).toString(),
                "quantity" to 0,
                "item_category5" to content.discountPrice.toString(),
                "item_category3" to content.globalCampaignLimitPerDay.toString(),
                "item_category4" to "",
            )

        val eligibleStatus = if (content.isEligible) "eligible" else "ineligible"
        // Only a type equal to the name of PwpType.PWP gets the eligibility suffix, for example
        // "pwp product - minimum trx - ineligible"; any other type gives "campaign product".
        val selectItemName = if (content.type == PwpType.PWP.name) "pwp product - minimum trx - $eligibleStatus" else "campaign product"

        // Campaign id 12 and rule id 3 give the label "12 - 3".
        val promotionId = "${content.pwpCampaignId} - ${content.pwpRuleID}"

        cartViewModel.productAnalytics.trackSelectItem(
            CommonPropertyModel(
                eventName = "select_item",
                eventCategory = "cart",
                eventAction = "click product card - $selectItemName",
                eventLabel = promotionId,
                screenName = "cart",
                userId = cartViewModel.userSession.userId.toIntOrNull(),
                locationId = cartViewModel.userSession.currentAddress()?.locationId,
            ),
            "/cart - pwp card - product list",
            items,
        )
        onItemClicked(position, content)
    }
}
