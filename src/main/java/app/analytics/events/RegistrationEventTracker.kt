/*
 * Logs registration and subscription events on the branch engine and exposes a second tracker
 * through a getter for other events. Both methods wrap the single content object in a one-element
 * list and write the same three entries: locationId, instance_id and userId.
 */
package app.analytics.events

import analytics.branch.BranchParams.BranchParam
import analytics.branch.BranchTracker
import io.branch.indexing.BranchUniversalObject

class RegistrationEventTracker(
    private val collectiveAnalytics: BranchTracker,
    private val branchAnalyticsEngine: BranchTracker,
) {
    /** The app's event tracker, for events other than registration. */
    val tracker: BranchTracker get() = collectiveAnalytics

    fun trackRegistration(
        branchContent: BranchUniversalObject,
        locationId: String,
        userId: String,
        instanceId: String,
    ) {
        // No revenue argument is given here, unlike the purchase events; the two methods differ
        // only in event name and description.
        branchAnalyticsEngine.logEvent(
            name = "COMPLETE_REGISTRATION",
            description = "Complete registration",
            buo = listOf(branchContent)
        ) {
            this["locationId"] = BranchParam.StringParam(locationId)
            this["instance_id"] = BranchParam.StringParam(instanceId)
            this["userId"] = BranchParam.StringParam(userId)
        }
    }

    fun trackSubscription(
        branchContent: BranchUniversalObject,
        locationId: String,
        userId: String,
        instanceId: String,
    ) {
        // Keep these keys in step with trackRegistration, which writes the same three.
        branchAnalyticsEngine.logEvent(
            name = "SUBSCRIBE",
            description = "Subscribe after registration",
            buo = listOf(branchContent)
        ) {
            this["locationId"] = BranchParam.StringParam(locationId)
            this["instance_id"] = BranchParam.StringParam(instanceId)
            this["userId"] = BranchParam.StringParam(userId)
        }
    }
}
