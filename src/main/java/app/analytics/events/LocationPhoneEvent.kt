/*
 * Fills a BranchParams with four string values: location, phone number, user id and instance id.
 * It puts no tracking context, so only these four keys are added.
 */
package app.analytics.events

import analytics.branch.BranchParams

class LocationPhoneEvent(
    val locationId : String,
    val phoneNumber : String,
    val userId : String,
    val instanceId : String
) : (BranchParams) -> Unit {

    override fun invoke(params: BranchParams) {
        // custom
        params.put("locationId", locationId.wrapBranchValue())
        params.put("phoneNumber", phoneNumber.wrapBranchValue())
        params.put("userId", userId.wrapBranchValue())
        params.put("instance_id", instanceId.wrapBranchValue())
    }

}
