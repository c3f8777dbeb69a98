package app.payment.presentation

internal suspend fun CreditDetailViewModel.fetchDetailCard(creditCardId: Int) {
    val resultCard = cardRepository.getCardDetail(creditCardId)

    // On error the previous cardDetail stays; isLoading is cleared either way.
    resultCard.exceptionOrNull()?.let { error ->
        updateUiState(uiState.value?.copy(isLoading = false, error = error))
    } ?: run {
        updateUiState(uiState.value?.copy(isLoading = false, cardDetail = resultCard.getOrNull()))
    }
}
