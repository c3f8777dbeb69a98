package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import analytics.branch.BranchTracker

class CartAnalyticsRouter(
    val firebaseAnalytics: BranchTracker,
    val clevertapAnalytics: BranchTracker,
    val branchAnalyticsEngine: BranchTracker,
    val mixpanelAnalyticsEngine: BranchTracker
) {
    /**
     * Track Add to Cart Event to Firebase & Mixpanel
     * @param trackingContext Context object
     * @param itemList Item list name
     * @param items List of products
     */
    fun addToCart(trackingContext : CommonPropertyModel?, itemList: String, items: Array<HashMap<String, Any>>) {
        // Track to Firebase
        firebaseAnalytics.trackEvent(
            name = "add_to_cart",
            propsEvent = { addToCartEvent(trackingContext, itemList, items) }
        )
        // Both trackers get the name "add_to_cart". The Mixpanel builder also receives that name
        // as an argument, so change the two together.
        mixpanelAnalyticsEngine.trackEvent(
            name = "add_to_cart",
            propsEvent = { addToCartMixpanelEvent(trackingContext, "add_to_cart", itemList, items) }
        )
    }

    /**
     * Track View Item List Event to Firebase & Mixpanel
     * @param trackingContext Context object
     * @param itemList Item list name
     * @param items List of products
     */
    fun viewItemList(
        trackingContext: CommonPropertyModel?,
        itemList: String, items: Array<HashMap<String, Any>>
    ) {
        // Both trackers get identical params: context first, then the items array and the list
        // name. trackingContext may be null.
        firebaseAnalytics.trackEvent(
            name = "view_item_list",
            propsEvent = {
                putAnalyticsData(trackingContext)
                put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
                put("item_list", itemList.wrapBranchValue())
            }
        )
        mixpanelAnalyticsEngine.trackEvent(
            name = "view_item_list",
            propsEvent = {
                putAnalyticsData(trackingContext)
                put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
                put("item_list", itemList.wrapBranchValue())
            }
        )
    }

    /**
     * label holds the readable text for each source; for example, MANUAL carries "manual search".
     */
    enum class SearchSource(val label: String) {
        AUTO_COMPLETE("autocomplete keyword"), MANUAL("manual search"), POPULAR("popular keyword")
    }

}

/** add_to_cart params: the context first, then the items array and the list name. */
private fun BranchParams.addToCartEvent(
    trackingContext: CommonPropertyModel?,
    itemList: String,
    items: Array<HashMap<String, Any>>
) {
    putAnalyticsData(trackingContext)
    put("items", BranchParams.BranchParam.ArrayHashMapParam(items))
    put("item_list", itemList.wrapBranchValue())
}

/** The Mixpanel add_to_cart params also carry the event name under "event". */
private fun BranchParams.addToCartMixpanelEvent(
    trackingContext: CommonPropertyModel?,
    eventName: String,
    itemList: String,
    items: Array<HashMap<String, Any>>
) {
    addToCartEvent(trackingContext, itemList, items)
    put("event", eventName.wrapBranchValue())
}
