package app.analytics.events

import analytics.branch.BranchTracker

/**
 * Only holds the two trackers; it sends nothing itself.
 */
class FirebaseMixpanelRouter(
    val firebaseAnalytics: BranchTracker,
    val mixpanelAnalytics: BranchTracker

) {
    /** The tracker that gets each event first (Firebase), and the one that gets it next (Mixpanel). */
    val primaryTracker: BranchTracker get() = firebaseAnalytics
    val secondaryTracker: BranchTracker get() = mixpanelAnalytics
}
