/*
 * Shows the localized refund-failed message as a snackbar with a refundFailed action label,
 * suspending until it is dismissed.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.material.SnackbarHostState
import com.fendavel.shop.R

suspend fun SnackbarHostState.showRefundFailed(activity: OrderDetailActivity) {
    showSnackbar(
        message = activity.getString(R.string.refund_failed),
        actionLabel = "refundFailed"
    )
}
