/*
 * Connects RefundScreen to the refund activity and its view model, creating one handler object per
 * screen event.
 */
package com.fendavel.shop.feature.order.presentation.refund

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import app.refund.RefundScreen
import app.util2.ActivityUtils.setLightStatusBar

/**
 * Main refund screen composable
 */
@Composable
internal fun RefundContent(activity: RequestRefundActivity) {
    // Runs on every recomposition, not just the first one.
    setLightStatusBar(activity)
    val viewModel = activity.viewModel

    // Each handler holds the activity and is created again on each recomposition.
    RefundScreen(
        viewModel = viewModel,
        initialComplaintReason = activity.getString(R.string.refund_choose_reason),
        onBackPressed = FinishAction(activity),
        onUploadMedia = UploadMediaHandler(activity),
        onShowError = ShowErrorHandler(activity),
        onSuccessCreateRefund = SuccessHandler(activity),
        onSendRequest = SendRequestHandler(activity),
    )
}
