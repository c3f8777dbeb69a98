/*
 * Puts the same keys and values in the same order as ViewComponentVoucherFirebaseEvent; the
 * constructor takes nextVoucherId before currentVoucherId, so callers pass them by name.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

class ViewComponentVoucherMixpanelEvent(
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
