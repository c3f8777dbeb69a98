package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

/**
 * Sends order_failed with the same shared properties to both trackers, first firebaseAnalytics and
 * then mixpanelAnalytics.
 */
class OrderFailureTracker(val firebaseAnalytics: BranchTracker, val mixpanelAnalytics: BranchTracker) {
  fun trackOrderFailed(params: CommonPropertyModel) {
    firebaseAnalytics.trackEvent(
        eventName = "order_failed",
        params = {
          putAnalyticsData(params)
        }
    )

    mixpanelAnalytics.trackEvent(
        eventName = "order_failed",
        params = {
          putAnalyticsData(params)
        }
    )
  }
}
