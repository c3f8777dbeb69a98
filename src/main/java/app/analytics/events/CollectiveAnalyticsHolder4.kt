package app.analytics.events

import analytics.branch.BranchTracker

/**
 * Collective Analytics Holder
 */
class CollectiveAnalyticsHolder4(
    val collectiveAnalytics: BranchTracker
)
