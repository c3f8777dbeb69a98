/*
 * Loads the first five balance history entries into the view model's payment status, resetting it
 * to EmptyState before the request.
 */
package app.payment.presentation

import app.state2.BalanceHistoryState

internal class FetchAstroBalanceHistoryAction(
    private val viewModel: AstroBalanceViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutablePaymentStatus.value = BalanceHistoryState.EmptyState

        // Always requests page 1 with five items, so later pages are never fetched by this action.
        viewModel.paymentRepository.getAstroBalanceHistory(
            page = 1,
            itemsPerPage = 5,
            type = ""
        ).onSuccess { listHistory ->
            viewModel.mutablePaymentStatus.value = BalanceHistoryState.Success(listHistory)
        }.onFailure {
            viewModel.mutablePaymentStatus.value = BalanceHistoryState.LoadingState
        }
    }
}
