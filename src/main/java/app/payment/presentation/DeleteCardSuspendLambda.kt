package app.payment.presentation

import app.errors.wrapHttpError
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

internal suspend fun CreditDetailViewModel.deleteCard(creditCardId: Int) {
    val resultDelete = cardRepository.deleteCard(creditCardId)

    // On delete failure, stop loading and return before the payment channel or list is touched.
    resultDelete.exceptionOrNull()?.let { error ->
        val delete = error.wrapHttpError()
        updateUiState(uiState.value?.copy(isLoading = false, error = delete))
        return
    }

    val message = resultDelete.getOrThrow()

    val paymentState = paymentRepository.fetchPaymentState()

    val key = uiState.value?.cardDetail?.getCardKey()

    // If the deleted card was the selected payment channel, reset the channel to an empty model.
    if (paymentState?.getPaymentChannelCode() == key)
        paymentRepository.updatePaymentChannel(PaymentChannelDataModel())

    val resultCards = cardRepository.getCardList()

    val state = uiState.value
    // A failed list reload still shows the delete message, with an empty list.
    updateUiState(
        if (resultCards.exceptionOrNull() == null) state?.copy(
            isLoading = false,
            cardList = resultCards.getOrNull(),
            updateMessage = message
        )
        else state?.copy(isLoading = false, cardList = emptyList(), updateMessage = message)
    )
}
