/*
 * Implements the BranchTracker members here with empty bodies, so calls are accepted and dropped.
 */
package analytics.noop

import analytics.branch.BranchParams
import analytics.branch.BranchTracker
import android.content.Context
import io.branch.indexing.BranchUniversalObject

/**
 * A tracker that sends nothing.
 */
class NoopAnalytics : BranchTracker {
    override fun setIdentity(identity: String) {}

    override fun setAttribute(key: String, value: BranchParams.BranchParam) {}

    /**
     * The params builder block is never run, so nothing it would set is computed.
     */
    override fun logEvent(
        name: String,
        description: String,
        revenue: Double?,
        buo: List<BranchUniversalObject>,
        context: Context?,
        params: BranchParams.() -> Unit
    ) {}
}
