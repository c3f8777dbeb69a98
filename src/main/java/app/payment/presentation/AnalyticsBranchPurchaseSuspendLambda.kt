/*
 * Invokes the view model's branch purchase analytics use case with no arguments.
 */
package app.payment.presentation

internal class AnalyticsBranchPurchaseSuspendLambda(
	@JvmField val viewModel: PaymentStatusViewModel,
) {
	suspend operator fun invoke() {
		viewModel.branchPurchaseAnalyticsUseCase.invoke()
	}
}
