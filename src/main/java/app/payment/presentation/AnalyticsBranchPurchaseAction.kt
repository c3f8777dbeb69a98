package app.payment.presentation

internal class AnalyticsBranchPurchaseAction(
    private val viewModel: PaymentWebViewModel
) {
    /**
     * Suspends until the branch purchase analytics use case completes.
     */
    suspend operator fun invoke() {
        viewModel.branchPurchaseAnalyticsUseCase()
    }
}
