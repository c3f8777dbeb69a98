package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

/**
 * Order and checkout events: ecommerce events go to Firebase and Mixpanel under the model's event
 * name; callers send purchase events through branchTracker.
 */
class OrderAnalytics(
    val branchTracker: BranchTracker,
    private val firebaseTracker: BranchTracker,
    private val mixpanelTracker: BranchTracker
) {
    fun trackEcommerceEvent(
        model: CommonPropertyModel,
        itemList: String,
        currentSite: String,
        items: Array<HashMap<String, Any>>
    ) {
        listOf(firebaseTracker, mixpanelTracker).forEach { tracker ->
            tracker.logEvent(model.event.orEmpty()) {
                putAnalyticsData(model)
                item_list = itemList
                this.currentSite = currentSite
                this.items = items
            }
        }
    }
}
