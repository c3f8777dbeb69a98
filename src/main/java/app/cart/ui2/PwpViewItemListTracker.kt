/*
 * Sends a "view_item_list" analytics event when a product card is shown on the
 * purchase-with-purchase page. It builds one product payload map and one shared event description.
 * The same event name, description and single-item payload array then go to both the primary and
 * the secondary tracker.
 */
package app.cart.ui2

import app.cart.presentation.PwpViewModel
import analytics.CommonPropertyModel
import analytics.pwp.PrimaryViewItemListParams
import analytics.pwp.SecondaryViewItemListParams
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.product.model.ProductDataModel

class PwpViewItemListTracker(
    val analyticsHelper: PwpViewModel,
) : Function3<Int, ProductDataModel, Content, Unit> {
    override operator fun invoke(position: Int, productModel: ProductDataModel, pwpContent: Content) {
        // item_list_id is one-based: position 0 becomes 1. Brand, category and variant are sent as
        // empty strings, and productPrice fills both price and item_category5.
        val productPayload = hashMapOf(
            Pair("item_id", productModel.productId), Pair("item_name", productModel.productName),
            Pair("price", productModel.productPrice), Pair("item_brand", ""),
            Pair("item_category", ""), Pair("item_variant", ""),
            Pair("item_list_id", position + 1),
            Pair("item_category4", productModel.productInventoryDiscountId),
            Pair("item_category3", productModel.productDiscountDailyQuota),
            Pair("item_category5", productModel.productPrice),
            Pair("quantity", productModel.productStock),
        )
        val pwpAnalytics = analyticsHelper.pwpAnalytics
        // The label joins campaign and rule ids with " - ", so campaign 12 with rule 3 gives "12 -
        // 3". The address id is null when the session has no customer address.
        val viewItemListEvent = CommonPropertyModel(
            "view_item_list",
            "pwp page",
            "view product card on pwp page - minimum trx",
            "${pwpContent.pwpCampaignId} - ${pwpContent.pwpRuleID}",
            analyticsHelper.userSession.getCustomerAddress()?.addressId,
            "pwp",
            bb0.o_2.C1(analyticsHelper.userSession.userId),
        )
        // Both trackers receive this same one-element array, so they report identical items.
        val payloads = arrayOf(productPayload)
        pwpAnalytics.primaryTracker.trackEvent(
            "view_item_list",
            params = PrimaryViewItemListParams(viewItemListEvent, payloads),
        )
        pwpAnalytics.secondaryTracker.trackEvent(
            "view_item_list",
            params = SecondaryViewItemListParams(viewItemListEvent, payloads),
        )
    }
}
