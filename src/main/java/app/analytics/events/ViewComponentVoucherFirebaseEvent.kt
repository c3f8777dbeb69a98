/*
 * Adds the shared analytics data, then both voucher ids as int params, next_voucher_id before
 * current_voucher_id; the constructor also takes next before current, so positional callers must
 * follow that order.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ViewComponentVoucherFirebaseEvent(
    private val eventParams: CommonPropertyModel,
    private val nextVoucherId: Int,
    private val currentVoucherId: Int
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(eventParams)
        params.put("next_voucher_id", BranchParams.BranchParam.IntParam(nextVoucherId))
        params.put("current_voucher_id", BranchParams.BranchParam.IntParam(currentVoucherId))
    }
}
