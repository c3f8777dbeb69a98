/*
 * Ends the refund activity with a success result.
 */
package com.fendavel.shop.feature.order.presentation.refund

import android.app.Activity

/**
 * Handler for success result
 */
internal class SuccessHandler(
    private val activity: RequestRefundActivity,
) : () -> Unit {
    override fun invoke() {
        // The result has to be set before finish for the caller to receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
