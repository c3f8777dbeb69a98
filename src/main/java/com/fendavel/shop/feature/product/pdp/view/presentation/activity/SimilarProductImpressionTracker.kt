/*
 * Reports a product card impression on the similar products page once per product id. Ids already
 * in the shared set are skipped. For a new id, the item params are built and checked against the
 * view model's impression cache for this event action, and only unseen entries are sent as a
 * view_item_list event. The id is then recorded, whether or not anything was sent.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.MutableState
import app.product.ui.ProductUiModel

class SimilarProductImpressionTracker(
    private val activity: SimilarProductActivity,
    private val trackedProductIds: MutableState<MutableSet<Int>>
) : (ProductUiModel) -> Unit {

    override fun invoke(model: ProductUiModel) {
        if (!trackedProductIds.value.contains(model.productId)) {
            val itemParams = activity.favoriteViewModel.buildItemParams(model.position, false, model)
            val viewModel = activity.favoriteViewModel
            val pairs = arrayOf("item_list" to "/recommendation page - product list - recommendation product serupa")
            val items = arrayOf(itemParams)
            val trackingData = viewModel.baseTrackingData().copy(
                screenName = "recommendation page",
                eventAction = "view product card - recommendation",
                eventLabel = "product serupa",
                currentPage = "recommendation page"
            )
            val cachedItems = viewModel.impressionCache.getOrPut("view product card - recommendation") { ArrayList() }
            // Only items that were not reported before are sent
            val newItems = ArrayList<HashMap<String, Any>>()
            for (item in items) {
                // cachedItems is the list held in the cache itself, so adding to it persists the
                // entry for later calls. Map equality decides what counts as a duplicate.
                if (!cachedItems.contains(item)) {
                    cachedItems.add(item)
                    newItems.add(item)
                }
            }
            if (newItems.isNotEmpty()) {
                viewModel.sendEventWithItems(
                    trackingData.copy(event = "view_item_list"),
                    "view_item_list",
                    newItems.toTypedArray(),
                    *pairs
                )
            }
            trackedProductIds.value.add(model.productId)
        }
    }
}
