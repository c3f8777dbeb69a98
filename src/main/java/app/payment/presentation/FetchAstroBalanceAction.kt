/*
 * Loads the balance into the view model's balance state, resetting it to EmptyState first and
 * setting Success with the repository result.
 */
package app.payment.presentation

import app.state2.BalanceState

internal class FetchAstroBalanceAction(
    private val viewModel: AstroBalanceViewModel
) {
    suspend operator fun invoke() {
        // Reset before the request so observers drop any earlier balance while the new one loads.
        viewModel.mutableBalance.value = BalanceState.EmptyState

        viewModel.paymentRepository.getPaymentBalance()
            .onSuccess { balance ->
                viewModel.mutableBalance.value = BalanceState.Success(balance)
            }
            .onFailure {
                viewModel.mutableBalance.value = BalanceState.LoadingState
            }
    }
}
