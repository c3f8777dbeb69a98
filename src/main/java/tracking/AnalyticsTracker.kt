package tracking

import analytics.branch.BranchParams
import analytics.branch.BranchTracker

/** Sends one named event to a tracker with the properties the builder puts. */
object AnalyticsTracker {
    fun track(tracker: BranchTracker, name: String, builder: BranchParams.() -> Unit) {
        tracker.track(name, builder)
    }
}
