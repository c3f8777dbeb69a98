package analytics.branch

import android.content.Context
import io.branch.indexing.BranchUniversalObject

/**
 * The Branch tracker.
 */

interface BranchTracker {
    /**
     * Set the identity.
     */
    fun setIdentity(identity: String)

    /**
     * Set the attribute.
     */
    fun setAttribute(key: String, value: BranchParams.BranchParam)

    /**
     * Log the branch event.
     */
    fun logEvent(
        name: String,
        description: String = "",
        revenue : Double? = null,
        buo : List<BranchUniversalObject> = emptyList(),
        context : Context? = null,
        params : BranchParams.() -> Unit = NoOpBranchParamsAction
    )

    /** Logs the event [name] with the params that [propsEvent] puts. */
    fun trackEvent(name: String, propsEvent: BranchParams.() -> Unit) = logEvent(name, params = propsEvent)

    fun track(name: String, properties: BranchParams.() -> Unit) = trackEvent(name, properties)
}
