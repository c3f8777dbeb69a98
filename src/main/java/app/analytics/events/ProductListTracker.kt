/*
 * Sends product-list events to two BranchTracker instances, firebaseAnalytics first and then
 * mixpanelAnalytics, under the same event name. List events go through logEvent with a separate
 * params builder per tracker, while the single-product cart events and the cart click go through
 * track with an inline params block. Both trackers receive the same eventParams and, for list
 * events, the same items array.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchTracker

class ProductListTracker(
    val firebaseAnalytics: BranchTracker,
    val mixpanelAnalytics: BranchTracker
) {

    fun trackSelectItem(
        eventParams: CommonPropertyModel,
        itemList: String,
        items: Array<HashMap<String, Any>>
    ) {
        // The two calls use different builder classes, ItemListNameEvent and ItemListTrackEvent,
        // built from the same three inputs.
        firebaseAnalytics.logEvent(
            "select_item",
            params = ItemListNameEvent(
                eventParams,
                itemList = itemList,
                items = items
            )
        )

        mixpanelAnalytics.logEvent(
            "select_item",
            params = ItemListTrackEvent(
                eventParams,
                itemList = itemList,
                items = items
            )
        )
    }

    fun trackViewItemList(
        eventParams: CommonPropertyModel,
        itemList: String,
        items: Array<HashMap<String, Any>>
    ) {
        // As in trackSelectItem, each tracker gets its own builder type, here ItemListViewEvent
        // and ItemListEvent2.
        firebaseAnalytics.logEvent(
            "view_item_list",
            params = ItemListViewEvent(
                eventParams,
                itemList = itemList,
                items = items
            )
        )

        mixpanelAnalytics.logEvent(
            "view_item_list",
            params = ItemListEvent2(
                eventParams,
                itemList = itemList,
                items = items
            )
        )
    }

    /** add_to_cart for one product, to both trackers. */
    fun trackAddToCart(eventParams: CommonPropertyModel, item: HashMap<String, Any?>) =
        trackItem("add_to_cart", eventParams, item)

    /** remove_from_cart for one product, to both trackers. */
    fun trackRemoveFromCart(eventParams: CommonPropertyModel, item: HashMap<String, Any?>) =
        trackItem("remove_from_cart", eventParams, item)

    /** A tapped button on a cart product, to both trackers. */
    fun trackCartProductClick(eventParams: CommonPropertyModel) {
        // No item data is added here, only the shared analytics data.
        firebaseAnalytics.track("click_button") { putAnalyticsData(eventParams) }
        mixpanelAnalytics.track("click_button") { putAnalyticsData(eventParams) }
    }

    /** [item]'s null values are left out. */
    private fun trackItem(name: String, eventParams: CommonPropertyModel, item: HashMap<String, Any?>) {
        // Drops null entries, casts the rest to Any and wraps the copied map in a one-element
        // array; for example, id=A and price=null become [{id=A}].
        val items = arrayOf(HashMap(item.filterValues { it != null }.mapValues { it.value as Any }))
        // The same array goes to both trackers, firebaseAnalytics first.
        listOf(firebaseAnalytics, mixpanelAnalytics).forEach { tracker ->
            tracker.track(name) {
                putAnalyticsData(eventParams)
                put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
            }
        }
    }
}
