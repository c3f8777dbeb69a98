/*
 * Sends the OTP login events through collectiveAnalytics. The screen-open event carries only the
 * context, and the OTP request adds the phone number as a wrapped string under "phoneNumber".
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

class OtpAnalyticsSender(
    val collectiveAnalytics: BranchTracker,
    val branchAnalyticsEngine: BranchTracker
) {
    /** The OTP screen was opened, with the screen's tracking context. */
    fun collectCustomerLoginPageOpened(trackingContext: CommonPropertyModel) {
        collectiveAnalytics.trackEvent(name = "openScreen", propsEvent = { putAnalyticsData(trackingContext) })
    }

    /**
     * trackingContext is nullable here, unlike in the screen-open method, and it is passed to
     * putAnalyticsData as is.
     */
    fun requestOtp(trackingContext : CommonPropertyModel?, phoneNumber : String) {
        // The lambda fills the params with the context first and then phoneNumber.
        collectiveAnalytics.trackEvent(
            name = "otp_request",
            propsEvent = {
                // context
                putAnalyticsData(trackingContext)
                // custom
                put("phoneNumber", phoneNumber.wrapBranchValue())
            }
        )
    }
}
