package app.payment.presentation

internal suspend fun CreditDetailViewModel.fetchAllCards() {
    val resultCards = cardRepository.getCardList()

    // An error leaves cardList as it was; only success replaces it.
    resultCards.exceptionOrNull()?.let { error ->
        updateUiState(uiState.value?.copy(isLoading = false, error = error))
    } ?: run {
        updateUiState(uiState.value?.copy(isLoading = false, cardList = resultCards.getOrNull()))
    }
}
