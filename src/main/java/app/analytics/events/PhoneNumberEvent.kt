/*
 * Adds the shared analytics data, then the caller's phoneNumber under key phoneNumber, unchanged:
 * no formatting or validation happens here.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class PhoneNumberEvent(
    private val eventParams: CommonPropertyModel,
    private val phoneNumber: String
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put(
            "phoneNumber",
            BranchParams.BranchParam.StringParam(phoneNumber)
        )
    }
}
