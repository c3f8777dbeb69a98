/*
 * Shows an error message as a long toast on the refund activity.
 */
package com.fendavel.shop.feature.order.presentation.refund

import android.widget.Toast

/**
 * Handler for showing error messages
 */
internal class ShowErrorHandler(
    private val activity: RequestRefundActivity,
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }
}
