package app.payment.presentation

suspend fun CardConfirmationViewModel.analyticsBranchPurchase() {
    branchPurchaseAnalyticsUseCase()
}
