/*
 * Carries one BranchTracker, exposed read-only to whoever holds this object.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class CollectiveAnalyticsHolder3(
        val collectiveAnalytics: BranchTracker
)
