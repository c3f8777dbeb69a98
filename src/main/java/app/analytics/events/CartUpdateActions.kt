/*
 * Sends three register-screen events through the given tracker, each under a fixed event name.
 */
package app.analytics.events

import analytics.branch.BranchParams.BranchParam.StringParam
import analytics.branch.BranchTracker

/**
 * Register-screen events: the screen opened, the first name typed, a referral code typed.
 */
class CartUpdateActions(val tracker: BranchTracker) {
    fun openScreen() = tracker.track("register_open_screen") {}

    /**
     * A null address or customer id is sent as an empty string rather than left out.
     */
    fun inputName(addressId: Int?, customerId: Long?) = tracker.track("register_input_name") {
        put("address_id", StringParam(addressId?.toString().orEmpty()))
        put("customer_id", StringParam(customerId?.toString().orEmpty()))
    }

    /**
     * The code is sent exactly as passed, with no trimming.
     */
    fun inputReferralCode(referralCode: String) = tracker.track("register_input_referral_code") {
        put("referral_code", StringParam(referralCode))
    }
}
