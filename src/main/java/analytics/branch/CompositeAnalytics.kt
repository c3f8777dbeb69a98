/*
 * Fans each tracking call out to three trackers in a fixed order: Firebase, CleverTap, then
 * Mixpanel. One call site therefore reaches every backend. If one tracker throws, the trackers
 * after it are not called.
 */
package analytics.branch

import analytics.branch.BranchParams.BranchParam
import android.content.Context
import io.branch.indexing.BranchUniversalObject

class CompositeAnalytics(
    firebaseAnalytics: BranchTracker,
    clevertapAnalytics: BranchTracker,
    mixpanelAnalyticsEngine: BranchTracker
) : BranchTracker {
    private val trackers =
        listOf(firebaseAnalytics, clevertapAnalytics, mixpanelAnalyticsEngine)

    override fun setIdentity(id: String) {
        trackers.forEach { it.setIdentity(id) }
    }

    override fun setAttribute(name: String, param: BranchParam) {
        trackers.forEach { it.setAttribute(name, param) }
    }

    /**
     * Every tracker receives the same params lambda. The tracker classes here each invoke it once
     * on a freshly built message, so any side effects it has happen once per tracker.
     */
    override fun logEvent(
        name: String,
        descriptions: String,
        amount: Double?,
        buo: List<BranchUniversalObject>,
        context: Context?,
        params: (BranchParams) -> Unit
    ) {
        // Amount and context are left at their defaults for each tracker
        trackers.forEach { it.logEvent(name, descriptions, buo = buo, params = params) }
    }
}
