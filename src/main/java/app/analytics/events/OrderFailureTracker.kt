/*
 * Reports a failed order by logging an order_failed event to two BranchTracker instances. Each
 * call carries the same common properties.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

class OrderFailureTracker(val firebaseAnalytics: BranchTracker, val mixpanelAnalytics: BranchTracker) {
  fun trackOrderFailed(params: CommonPropertyModel) {
    firebaseAnalytics.logEvent(
        name = "order_failed",
        params = {
          putAnalyticsData(params)
        }
    )

    // This runs only after the first logEvent returns. If that call throws, this second tracker
    // logs nothing.
    mixpanelAnalytics.logEvent(
        name = "order_failed",
        params = {
          putAnalyticsData(params)
        }
    )
  }
}
