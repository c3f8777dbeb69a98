/*
 * Forwards a purchase-analytics call for one order to the callback view model's use case.
 */
package app.payment.presentation

internal class AnalyticsBranchPurchaseAction(
    private val viewModel: PaymentCallbackViewModel,
    private val orderId: Int
) {
    suspend operator fun invoke() {
        viewModel.branchPurchaseAnalyticsUseCase(orderId)
    }
}
