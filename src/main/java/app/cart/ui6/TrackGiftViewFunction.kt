/*
 * Reports a gift-with-purchase product to pwpAnalytics as a view_item_list event the first time
 * its productId is seen. It then records the id in a shared set so later views are skipped.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState
import analytics.CommonPropertyModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

class TrackGiftViewFunction(
    private val viewModel: SuperCartViewModel,
    private val trackedIds: MutableState<MutableSet<Int>>
) : (Int, EligibleGiftProduct, Boolean) -> Unit {
    override fun invoke(index: Int, product: EligibleGiftProduct, eligible: Boolean) {
        if (trackedIds.value.contains(product.productId)) {
            return
        }
        // The item_list_id value is one-based, so index 0 is sent as "1". Price is always 0 and
        // quantity is always 1.
        val map = hashMapOf<String, Any>(
            "item_id" to product.productId.toString(),
            "item_name" to product.productName,
            "price" to 0,
            "item_brand" to "",
            "item_category" to "",
            "item_variant" to "",
            "item_list_id" to (index + 1).toString(),
            "quantity" to 1
        )
        val eventLabel = "view product cart - gwp product - " +
            (if (eligible) "eligible" else "ineligible")
        // For example, gwpId 7 and productId 42 give "7 - 42".
        val productName = "${product.gwpId} - ${product.productId}"
        // A userId that doesn't parse as an Int is sent as null.
        val userId = viewModel.userSession.userId.toIntOrNull()
        val address = viewModel.userSession.customerAddress
        val megahubId = if (address != null) address.locationMegahubId else null
        viewModel.pwpAnalytics.trackViewItemList(CommonPropertyModel(
            "view_item_list", "cart", eventLabel, productName, megahubId, "cart",
            userId
        ), "/cart - gwp product", arrayOf(map))
        // The id is added only after the tracking call, so an exception there leaves the product
        // untracked.
        trackedIds.value.add(product.productId)
    }
}
