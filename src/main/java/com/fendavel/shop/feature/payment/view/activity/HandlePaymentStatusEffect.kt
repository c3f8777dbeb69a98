package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import snackbar.SnackbarType
import app.state2.PaymentEffect as PaymentStatusEffect

/**
 * Only a failure with a non-blank message reaches the snackbar. A null error, a null message or
 * blank text shows nothing.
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
        paymentUiState.value as PaymentStatusEffect.PaymentDecisionEffect
        // A decision effect reaching this point always ends in a NullPointerException.
        throw NullPointerException()
    }
}
