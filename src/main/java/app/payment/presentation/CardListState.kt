/*
 * Sealed states for a card list screen: idle, loading or success.
 */
package app.payment.presentation

sealed class CardListState {
    object Idle: CardListState()
    object Loading: CardListState()
    data class Success(val uiState: PaymentAccountsUiState): CardListState()
}
