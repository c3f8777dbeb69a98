/*
 * Builds the payment status page for one order from the view model's PaymentStatusState, the
 * countdown in paymentDeadlineTimer and the activity's snackbar and loading flags. Taps go back to
 * the activity or its view model. A local flag opens a dialog of the backend's cancel reasons.
 * onCancelOrderStateChanged clears the snackbar when a cancel request starts. The sheet variant
 * reuses the same PaymentStatusContent, but takes its expiry from the model and its actions from
 * the caller.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.lifecycleScope
import app.order.ui2.TopBar
import app.payment.ui.CopyType
import app.payment.ui.PaymentStatusContent
import app.payment.ui.PaymentStatusCoroutine
import app.state2.PaymentStatusState
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import kotlinx.coroutines.launch
import snackbar.AppSnackbar
import snackbar.SnackbarType
import state.CancelOrderState
import theme.AppColors
import theme.AppTheme

/**
 * The payment status page of order [orderId]: what is left to pay and how, until when
 * ([paymentDeadlineTimer]); the order can be cancelled here with one of the backend's reasons.
 */
@Composable
internal fun PaymentStatusScreen(
    activity: PaymentStatusActivity,
    scaffoldState: ScaffoldState,
    toastType: MutableState<SnackbarType>,
    showLoading: MutableState<Boolean>,
    paymentDeadlineTimer: MutableState<Long>,
    paymentStatus: State<PaymentStatusState>,
    orderId: Int,
) {
    // Set by onCancelOrder and cleared by dismissing the dialog or picking a reason. It is
    // remembered, so it survives recomposition but not leaving the composition.
    val showCancelReasons = remember { mutableStateOf(false) }
    // Created here and handed to PaymentStatusContent as expiredTimeStamp. Remembering it keeps
    // its value across recompositions.
    val expired = remember { mutableStateOf(false) }
    // The snackbar host draws every message with toastType.value as read at that moment, so the
    // type must be set before a snackbar is shown.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(false, stringResource(R.string.title_payment), true, "", { activity.onBackPressedDispatcher.onBackPressed() }, {})
        },
        snackbarHost = { host -> SnackbarHost(host) { AppSnackbar(toastType.value, it.message) } },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // onContinuePayment reads paymentStatus.value when tapped, not when composed, so it
            // always sees the latest model. Refresh asks the view model for this orderId's status
            // again.
            PaymentStatusContent(
                modifier = Modifier,
                scrollState = rememberScrollState(),
                paymentStatusDataModel = paymentStatus.value.paymentStatusDataModel,
                expiryTime = paymentDeadlineTimer.value,
                expiredTimeStamp = expired,
                onCopied = CopyToClipboardAction(activity),
                onSeeDetail = { activity.navigateToOrderFlow(activity) },
                onCancelOrder = { showCancelReasons.value = true },
                onRefreshStatus = { activity.viewModel.getPaymentStatus(orderId) },
                onContinuePayment = { continuePayment(activity, orderId, paymentStatus.value.paymentStatusDataModel) },
            )
            // It is placed after the content inside the Box, so the spinner is drawn over it,
            // centred.
            if (showLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
    // If cancel is tapped while the reasons are still null or empty, the flag stays true, and the
    // dialog opens by itself once reasons arrive.
    val reasons = paymentStatus.value.orderCancelReason
    if (showCancelReasons.value && !reasons.isNullOrEmpty()) {
        // Tapping outside or pressing back only hides the dialog; the order is left as it is.
        Dialog(onDismissRequest = { showCancelReasons.value = false }) {
            Column(modifier = Modifier.background(AppColors.white)) {
                // A null reason is ignored and the dialog stays open. A real one goes to
                // CancelReasonSelectedAction together with a callback that closes the dialog.
                OrderCancelReasons(
                    model = reasons,
                    onCancelOrderClick = { reason ->
                        reason?.let { CancelReasonSelectedAction({ showCancelReasons.value = false }, activity, orderId)(it) }
                    },
                )
            }
        }
    }
}

/** Opens the payment page of the order again, as the channel it was ordered with. */
private fun continuePayment(activity: PaymentStatusActivity, orderId: Int, data: PaymentStatusDataModel?) {
    // With no model yet or a blank checkout URL, the tap does nothing.
    if (data == null || data.paymentCheckoutUrl.isBlank()) return
    // It runs in the activity's lifecycleScope, so the work is cancelled if the activity is
    // destroyed.
    activity.lifecycleScope.launch { PaymentStatusCoroutine(activity, data, orderId, data.paymentCheckoutUrl)() }
}

/** A new cancel request clears the error of an earlier one from the snackbar. */
internal fun onCancelOrderStateChanged(
    activity: PaymentStatusActivity,
    orderId: Int,
    scaffoldState: ScaffoldState,
    state: CancelOrderState,
    toastType: MutableState<SnackbarType>,
) {
    // Only Loading is handled; success and error states leave the snackbar and its type as they
    // are.
    if (state is CancelOrderState.Loading) {
        // Dismissing the current snackbar keeps an earlier cancel error from staying on screen
        // while the new request runs.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        // Resets the type, so the next message is drawn in the General style unless something sets
        // another type.
        toastType.value = SnackbarType.General
    }
}

/** A titled value of the payment (account number, total...). */
@Composable
internal fun PaymentInfoItem(modifier: Modifier = Modifier, title: String, value: String) {
    // The label sits above its value, in secondary colour and a smaller style.
    Column(modifier = modifier) {
        Text(text = title, style = AppTheme.typography.bodySmall, color = AppColors.textSecondary)
        Text(text = value, style = AppTheme.typography.titleSmall)
    }
}

/** One step group of how to pay. */
@Composable
internal fun PaymentInstructionItem(title: String, content: String) {
    // The padding is 16dp at the sides and 8dp above and below.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, style = AppTheme.typography.titleSmall)
        Text(text = content, style = AppTheme.typography.bodySmall)
    }
}

/** The status sheet's content: the pending payment, with the sheet's actions. */
@Composable
internal fun PaymentStatusSheetContent(
    modifier: Modifier,
    scrollState: androidx.compose.foundation.ScrollState,
    model: PaymentStatusDataModel,
    orderId: Long,
    modaStatus: (Long, String?) -> Unit,
    onCancelClick: () -> Unit,
    onSnapClick: () -> Unit,
    onModaClick: () -> Unit,
    onOrderListClick: () -> Unit,
    onHomeClick: () -> Unit,
) {
    // Each sheet gets its own fresh expired flag. A copy tap drops the CopyType and reports
    // orderId with the copied text. The content's detail, refresh and continue actions map to the
    // caller's home, order-list and moda callbacks.
    PaymentStatusContent(
        modifier = modifier,
        scrollState = scrollState,
        paymentStatusDataModel = model,
        expiryTime = model.paymentExpDate,
        expiredTimeStamp = remember { mutableStateOf(false) },
        onCopied = { text, _: CopyType -> modaStatus(orderId, text) },
        onSeeDetail = onHomeClick,
        onCancelOrder = onCancelClick,
        onRefreshStatus = onOrderListClick,
        onContinuePayment = onModaClick,
    )
}
