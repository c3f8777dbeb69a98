/*
 * Holds one BranchTracker in a read-only property, set at construction.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class CollectiveAnalyticsRelay(
        val collectiveAnalytics: BranchTracker
)
