/*
 * Applies a card action state to AddCardAndContinuePaymentActivity. It clears the loading flag,
 * maps the state to a message, and shows a non-blank message in a snackbar launched in the given
 * scope. It finishes the activity on a create-order failure. The nested action only forwards its
 * label to the snackbar host.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.state2.CardActionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/***
 * Handles effects for the AddCardAndContinuePaymentActivity
 */
class AddCardPaymentEffect(private val loading: MutableState<Boolean>, private val state: CardActionState, private val activity: AddCardAndContinuePaymentActivity, private val scope: CoroutineScope, private val snackbarHost: SnackbarHostState) {
    suspend operator fun invoke() {
        loading.value = false
        // This when is used as an expression without an else, so it must cover every
        // CardActionState subtype, and a new subtype needs its own branch.
        val message = when (state) {
            is CardActionState.GetDetailCardFailure -> throw NullPointerException()
            is CardActionState.RegisterCardFailure -> throw NullPointerException()
            is CardActionState.CreateOrderFailure -> throw NullPointerException()
            is CardActionState.GetTokenViaMidtransFailure -> throw NullPointerException()
            is CardActionState.XenditFailedState -> throw NullPointerException()
            is CardActionState.ReadyState -> ""
        }
        if (message.isNotBlank()) {
            loading.value = false
            // showSnackbar suspends until the snackbar goes away, so launching it in a separate
            // coroutine keeps this call from waiting before the finish check.
            scope.launch {
                AddCardSnackbarSendAction(
                    snackbarHost = snackbarHost,
                    label = message
                )()
            }
        }

        if (state is CardActionState.CreateOrderFailure) {
            activity.finish()
        }
    }
/***
 * Handles show SnackBar process for the AddCardAndContinuePaymentActivity
 */
    class AddCardSnackbarSendAction(
        private val snackbarHost: SnackbarHostState,
        private val label: String
    ) {
        suspend operator fun invoke() {
            snackbarHost.showSnackbar(message = label)
        }
    }
}
