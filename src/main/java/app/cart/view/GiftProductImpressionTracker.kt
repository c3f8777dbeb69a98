/*
 * Logs a view_item_list event the first time each gift product is shown in the cart. It skips
 * repeats by checking a set of product ids held in Compose state, which is shared across calls;
 * this handler only adds to that set.
 */
package app.cart.view

import analytics.CommonPropertyModel
import androidx.compose.runtime.MutableState
import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

class GiftProductImpressionTracker(
    private val cartViewModel: CartAnalyticsViewModel,
    private val seenGiftIds: MutableState<MutableSet<Int?>>,
) : (Int, EligibleGiftProduct, Boolean) -> Unit {
    override fun invoke(
        position: Int,
        gwpItem: EligibleGiftProduct,
        isEligible: Boolean,
    ) {
        // A null productId is also stored and checked, so once one gift with no id has been
        // tracked, later gifts without an id are skipped as well.
        if (seenGiftIds.value.contains(gwpItem.productId)) return

        val items =
            hashMapOf(
                "item_id" to gwpItem.productId.toString(),
                "item_name" to gwpItem.productName,
                "price" to 0,
                "item_brand" to "",
                "item_category" to "",
                "item_variant" to "",
                "item_list_id" to (position + 1).toString(),
                "quantity" to 1,
            )

        val eligibleStatus = if (isEligible) "eligible" else "ineligible"
        val viewItemName = "view product cart - gwp product - $eligibleStatus"

        val promotionId = "${gwpItem.gwpId} - ${gwpItem.productId}"

        cartViewModel.productAnalytics.trackViewItemList(
            CommonPropertyModel(
                eventName = "view_item_list",
                eventCategory = "cart",
                eventAction = viewItemName,
                eventLabel = promotionId,
                screenName = "cart",
                userId = cartViewModel.userSession.userId.toIntOrNull(),
                locationId = cartViewModel.userSession.currentAddress()?.locationId,
            ),
            "/cart - gwp product",
            items,
        )
        // The id is added only after tracking. Changing the set in place does not reassign the
        // state value, so this change causes no recomposition.
        seenGiftIds.value.add(gwpItem.productId)
    }
}
