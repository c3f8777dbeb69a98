/*
 * Loads one card's detail by id and stores either the error or the detail in state, clearing
 * loading in both cases.
 */
package app.payment.presentation

internal suspend fun CreditDetailViewModel.fetchDetailCard(creditCardId: Int) {
    val resultCard = cardRepository.getCardDetail(creditCardId)

    resultCard.exceptionOrNull()?.let { error ->
        setState(state.value?.copy(loading = false, error = error))
    } ?: run {
        setState(state.value?.copy(loading = false, cardDetail = resultCard.getOrNull()))
    }
}
