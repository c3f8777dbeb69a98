/*
 * Loads the saved cards and publishes success or failure to the list state.
 */
package app.payment.presentation

suspend fun CardListViewModel.fetchAllCards() {
    cardRepository.getCardList().onSuccess {
        uiState.value = CardListResult.Success(it)
    }.onFailure {
        // A failure with no message becomes the text "null".
        uiState.value = CardListResult.Fail(it.message.toString())
    }
}
