/*
 * Fills the payment result view model's balance state from the payment repository. It first posts
 * EmptyState, then posts Success with the fetched details.
 */
package app.payment.presentation

import app.state2.BalanceState

class FetchAstroBalanceContinuation(
    private val viewModel: PaymentResultViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutableBalanceState.postValue(BalanceState.EmptyState)
        val result = viewModel.paymentRepository.getPaymentBalance()
        when {
            // A failure is detected by a non-null exception; in that case the error itself is
            // dropped and LoadingState is posted.
            result.exceptionOrNull() == null
                -> {
                val details = result.getOrThrow()
                viewModel.mutableBalanceState.postValue(
                    BalanceState.Success(
                        data = details
                    )
                )
            }
            else -> viewModel.mutableBalanceState.postValue(BalanceState.LoadingState)
        }
    }
}
