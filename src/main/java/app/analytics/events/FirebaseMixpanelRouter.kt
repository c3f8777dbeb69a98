package app.analytics.events

import analytics.branch.BranchTracker

/**
 * Only holds the two trackers; it sends nothing itself.
 */
class FirebaseMixpanelRouter(
    val firebaseAnalytics: BranchTracker,
    val mixpanelAnalytics: BranchTracker

)
