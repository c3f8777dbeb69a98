/*
 * Bundles two BranchTracker references, each read-only and fixed at construction.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class FirebaseMixpanelRelay(
        val firebaseAnalytics: BranchTracker,
        val mixpanelAnalytics: BranchTracker
)
