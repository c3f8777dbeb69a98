package app.analytics.events

import analytics.branch.BranchTracker

/**
 * Firebase & Mixpanel Analytics Holder
 */
class FirebaseMixpanelHolder3(
    val firebaseAnalytics: BranchTracker,
    val mixpanelAnalytics: BranchTracker
)
