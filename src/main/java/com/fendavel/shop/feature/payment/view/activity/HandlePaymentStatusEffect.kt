package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import snackbar.SnackbarType
import app.state2.PaymentEffect as PaymentStatusEffect

/**
 * A failure or a payment decision with a non-blank message reaches the snackbar. A null error, a
 * null message or blank text shows nothing.
 */
internal suspend fun onPaymentEvent(
    snackbarState: ScaffoldState,
    paymentUiState: State<PaymentStatusEffect>,
    snackbarType: MutableState<SnackbarType>,
) {
    if (paymentUiState.value is PaymentStatusEffect.Failure) {
        (paymentUiState.value as PaymentStatusEffect.Failure).error
            ?.message
            ?.let { message ->
                if (!message.isBlank()) {
                    // Set before showing, since showSnackbar suspends until dismissal.
                    snackbarType.value = SnackbarType.Error
                    snackbarState.snackbarHostState.showSnackbar(message)
                }
            }
    } else if (paymentUiState.value is PaymentStatusEffect.PaymentDecisionEffect) {
        (paymentUiState.value as PaymentStatusEffect.PaymentDecisionEffect).content.let { decision ->
            // A decision's non-blank message is shown too, as an error only when it is one.
            if (!decision.message.isBlank()) {
                snackbarType.value = if (decision.isError) SnackbarType.Error else SnackbarType.General
                snackbarState.snackbarHostState.showSnackbar(decision.message)
            }
        }
    }
}
