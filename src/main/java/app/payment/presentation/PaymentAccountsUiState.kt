/*
 * Pairs a flag for whether a saved card exists with the payment account items to display.
 */
package app.payment.presentation

data class PaymentAccountsUiState(
    val hasSavedCard: Boolean,
    val paymentAccounts: List<PaymentAccountUiItemState>,
)
