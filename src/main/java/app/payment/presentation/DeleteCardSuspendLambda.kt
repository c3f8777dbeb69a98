/*
 * Deletes a card, clears the stored payment channel if it pointed at that card, then reloads the
 * card list into state.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

internal suspend fun CreditDetailViewModel.deleteCard(creditCardId: Int) {
    val resultDelete = cardRepository.deleteCard(creditCardId)

    // On failure the wrapped error goes into state and the function returns before any channel
    // change or reload.
    resultDelete.exceptionOrNull()?.let { error ->
        val delete = error.wrapHttpError()
        setState(state.value?.copy(loading = false, error = delete))
        return
    }

    val message = resultDelete.getOrThrow()

    val paymentState = paymentRepository.fetchPaymentState()

    val key = state.value?.cardDetail?.cardKey

    // If state or its detail is null, key is null and matches only a null channel code.
    if (paymentState?.paymentChannelCode == key)
        paymentRepository.updatePaymentChannel(PaymentChannelDataModel())

    val resultCards = cardRepository.getCardList()

    // A failed reload still records the delete message but shows an empty list.
    val current = state.value
    setState(
        if (resultCards.exceptionOrNull() == null) current?.copy(
            loading = false,
            cardList = resultCards.getOrNull(),
            deleteMessage = message
        )
        else current?.copy(loading = false, cardList = emptyList(), deleteMessage = message)
    )
}
