/*
 * Reacts to the current payment-creation state. A success redirects to the payment URL returned
 * for the order and then clears that URL. A failure shows its error text in an error snackbar. Any
 * other state does nothing.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.payment.presentation.resetPaymentUrlAction
import app.ui.SnackbarType
import app.state2.PaymentCreateState
import kotlinx.coroutines.launch

private suspend fun handlePaymentCreateState(
    activity: PaymentStatusActivity,
    orderId: Int,
    snackbarState: ScaffoldState,
    paymentUiState: State<PaymentCreateState>,
    snackbarType: MutableState<SnackbarType>,
) {
    when (paymentUiState.value) {
        is PaymentCreateState.Success -> {
            redirectToPayment(
                activity,
                orderId,
                (paymentUiState.value as PaymentCreateState.Success).result.data.paymentUrl,
            )
            // The reset is launched in the view model's scope rather than awaited here, so it
            // outlives this suspend call once the redirect has been started.
            activity.viewModel.viewModelScope.launch {
                resetPaymentUrlAction(activity.viewModel)
            }
        }
        is PaymentCreateState.Fail -> {
            // The type is set before showing so that the host styles this message as an error.
            snackbarType.value = SnackbarType.Error
            // showSnackbar suspends until the snackbar is dismissed, so this function returns only
            // then.
            snackbarState.snackbarHostState.showSnackbar((paymentUiState.value as PaymentCreateState.Fail).error)
        }
        else -> Unit
    }
}
