/*
 * Wraps two BranchTracker instances passed at construction and kept private.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class FirebaseMixpanelHolder2 (
        private val firebaseAnalytics: BranchTracker,
        private val mixpanelAnalytics: BranchTracker
)
