/*
 * Sends branch-purchase analytics for the state's order id, or 0 when none is set.
 */
package app.payment.presentation

suspend fun CardConfirmationViewModel.analyticsBranchPurchase() {
    branchPurchaseAnalyticsUseCase(uiState.value?.orderId ?: 0)
}
