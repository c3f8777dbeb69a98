/*
 * Sends a view_item_list analytics event when a purchase-with-purchase product card is shown. The
 * event describes the product with its position, plus the user's location and id from the session.
 */
package app.cart.ui6

import analytics.CommonPropertyModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.campaign.network.model.response.Content

class PwpProductViewTracker(
    private val viewModel: SuperCartViewModel,
): Function2<Int, Content, Unit> {

    override operator fun invoke(index: Int, content: Content) {
        // item_list_id is the 1-based position, so index 0 becomes "1"; quantity is always 0,
        // item_category5 holds the discount price and item_category3 the daily quota.
        val allItems = hashMapOf<String, Any>(
            "item_id" to content.productId.toString(),
            "item_name" to content.productName,
            "price" to content.price,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to (index + 1).toString(),
            "quantity" to 0,
            "item_category5" to content.discountPrice.toString(),
            "item_category3" to content.quotaPerDay.toString(),
            "item_category4" to "",
        )

        // This value ends eventAction, so it reads "... minimum trx - eligible" or "... -
        // ineligible".
        val eligibilityStatus = if (content.isEligible) "eligible" else "ineligible"

        // eventLabel joins the campaign and rule ids, e.g. "12 - 3"; a userId that is not a number
        // is sent as null.
        viewModel.pwpAnalytics.trackViewItemList(
            CommonPropertyModel(
                event = "view_item_list",
                eventCategory = "cart",
                eventAction = "view product cart - pwp product - minimum trx - $eligibilityStatus",
                eventLabel = "${content.pwpCampaignId} - ${content.pwpRuleID}",
                locationId = viewModel.userSession.customerAddress?.locationId,
                screenName = "cart",
                userId = viewModel.userSession.userId.toIntOrNull()
            ),
            "/cart - pwp card - product list",
            arrayOf(allItems)
        )
    }
}
