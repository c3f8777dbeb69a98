/*
 * Passes the balance source straight to the payment analytics repository's onStatusChanged.
 */
package app.home.viewmodel

internal fun analyticsAstroBalanceClicked(viewModel: GlobalHomeViewModel, balanceSource: Int) {
    viewModel.paymentAnalyticsRepository.onStatusChanged(balanceSource)
}
