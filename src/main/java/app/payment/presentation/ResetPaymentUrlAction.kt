/*
 * Puts the payment URL state back to LoadingState, discarding any earlier payment URL result.
 */
package app.payment.presentation

import app.state2.PaymentCreateState

internal class ResetPaymentUrlAction(
    private val viewModel: PaymentStatusViewModel
) {
    operator fun invoke() {
        viewModel.paymentUrlLiveData.value = PaymentCreateState.LoadingState
    }
}
