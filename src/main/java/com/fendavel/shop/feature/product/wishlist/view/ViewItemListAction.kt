/*
 * Reports a product card impression as a view_item_list event to both trackers, each with its own
 * property class. It checks the shared set of viewed product ids, so each id is reported once for
 * as long as that set lives.
 */
package com.fendavel.shop.feature.product.wishlist.view

import analytics.CommonPropertyModel
import androidx.compose.runtime.MutableState
import app.product.ui.ProductUiModel
import app.analytics.events.FavoriteItemsTracker3
import app.analytics.events.FavoriteItemsTracker4

internal class ViewItemListAction(
    private val activity: WishlistActivity,
    private val viewedIds: MutableState<MutableSet<Int>>
) : (ProductUiModel) -> Unit {
    override operator fun invoke(data: ProductUiModel){
        // Each product impression is tracked only once.
        if (!viewedIds.value.contains(data.productId)) {
            val viewModel = activity.viewModel
            // This is the same item-map call as the select action, with false and the unmodified
            // product model.
            val gaProductItemMap = viewModel.buildProductItemMap(
                data.productStock,
                false,
                data
            )
            val tracker = viewModel.wishlistTracker
            val userId = viewModel.userSession.getUserId().toIntOrNull()
            val address = viewModel.userSession.getCustomerAddress()
            // The properties match the select action except for the event name and "view product
            // card" action; locationId and userId follow the same null rules.
            val propertyModel = CommonPropertyModel(
                event = "view_item_list",
                eventCategory = "favorite page",
                eventAction = "view product card",
                eventLabel = "",
                locationId = address?.locationId,
                screenName = "favorite page",
                userId = userId
            )
            val productItemMaps = arrayOf(gaProductItemMap)
            tracker.primaryTracker.track(
                "view_item_list",
                properties = FavoriteItemsTracker3(propertyModel, productItemMaps)
            )
            tracker.secondaryTracker.track(
                "view_item_list",
                properties = FavoriteItemsTracker4(propertyModel, productItemMaps)
            )
            // The id is added only after both tracks run. The set is changed in place rather than
            // replaced, so the state keeps the same instance and the addition alone does not
            // signal a state change.
            viewedIds.value.add(data.productId)
        }
    }
}
