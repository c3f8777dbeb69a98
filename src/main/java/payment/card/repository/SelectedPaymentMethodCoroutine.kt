package payment.card.repository

import app.util.ArrayUtils

class SelectedPaymentMethodCoroutine(
    private val repository: PaymentRepositoryImpl
) {
    /**
     * Reads the repository's channel list on every call; nothing is cached here.
     */
    suspend fun invoke() = ArrayUtils.firstValue(repository.observePaymentChannels())
}
