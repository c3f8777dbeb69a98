package com.fendavel.shop.feature.home.view.viewmodel

import analytics.CommonPropertyModel
import app.analytics.events.FirebaseMixpanelRouter
import app.analytics.events.ItemListNameEvent

/*
 * The home page's flash-sale product events. Each goes to Firebase, then Mixpanel, under the event
 * name its properties carry, with the items and the list they were shown in.
 */

internal fun FirebaseMixpanelRouter.trackFreeShippingItemsClicked(params: CommonPropertyModel, items: Array<HashMap<String, Any?>>, itemList: String) =
    trackFlashSaleItems(params, items, itemList)

internal fun FirebaseMixpanelRouter.trackPwpItemClicked(params: CommonPropertyModel, items: Array<HashMap<String, Any?>>, itemList: String) =
    trackFlashSaleItems(params, items, itemList)

internal fun FirebaseMixpanelRouter.trackPromoAddToBagItemClicked(params: CommonPropertyModel, items: Array<HashMap<String, Any?>>, itemList: String) =
    trackFlashSaleItems(params, items, itemList)

private fun FirebaseMixpanelRouter.trackFlashSaleItems(params: CommonPropertyModel, items: Array<HashMap<String, Any?>>, itemList: String) {
    val tracked = Array(items.size) { CampaignViewModel.toTrackedItem(items[it]) }
    listOf(primaryTracker, secondaryTracker).forEach { tracker ->
        tracker.logEvent(params.event.orEmpty(), params = ItemListNameEvent(params, itemList, tracked))
    }
}
