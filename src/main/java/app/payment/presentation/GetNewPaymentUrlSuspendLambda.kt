/*
 * Requests a new payment URL for the given return URL with hasNewCheckout set. It writes IdleState
 * to the view model first, then SuccessState with the result or FailState with the extracted error
 * message.
 */
package app.payment.presentation

import com.fendavel.shop.data.payment.network.model.param.PaymentCreateParam
import app.state2.PaymentCreateState
import app.errors.extractErrorMessage

class GetNewPaymentUrlSuspendLambda(
	private val viewModel: PaymentStatusViewModel,
	private val returnUrl: String,
) {
	suspend operator fun invoke() {
		viewModel.paymentUrlLiveData.value = PaymentCreateState.IdleState
		val result = viewModel.paymentRepository.createPayment(
			paymentCreateParam = PaymentCreateParam(
				returnUrl = returnUrl,
				hasNewCheckout = true
			)
		)
		result.fold(
			onSuccess = {
				viewModel.paymentUrlLiveData.value = PaymentCreateState.SuccessState(it)
			},
			onFailure = {
				viewModel.paymentUrlLiveData.value = PaymentCreateState.FailState(it.extractErrorMessage())
			}
		)
	}
}
