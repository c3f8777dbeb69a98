package com.fendavel.shop.feature.order.presentation.refund

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import app.refund.RefundScreen
import utils.setLightStatusBar

/**
 * Main refund screen composable
 */
@Composable
internal fun RefundContent(activity: RequestRefundActivity) {
    // Runs on every composition of this screen.
    setLightStatusBar(activity)
    val viewModel = activity.viewModel

    // The handlers are rebuilt on each recomposition, and each one reads the activity's current
    // state only when it is invoked.
    RefundScreen(
        viewModel = viewModel,
        screenTitle = activity.getString(R.string.refund_choose_reason),
        onBackNavigation = FinishAction(activity),
        onUploadMedia = UploadMediaHandler(activity),
        onShowError = ShowErrorHandler(activity),
        onSuccess = SuccessHandler(activity),
        onSendRequest = SendRequestHandler(activity),
    )
}
