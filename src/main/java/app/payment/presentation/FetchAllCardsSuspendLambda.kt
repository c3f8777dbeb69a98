/*
 * Loads the card list and stores either the error or the list in state, clearing loading in both
 * cases.
 */
package app.payment.presentation

internal suspend fun CreditDetailViewModel.fetchAllCards() {
    val resultCards = cardRepository.getCardList()

    resultCards.exceptionOrNull()?.let { error ->
        setState(state.value?.copy(loading = false, error = error))
    } ?: run {
        setState(state.value?.copy(loading = false, cardList = resultCards.getOrNull()))
    }
}
