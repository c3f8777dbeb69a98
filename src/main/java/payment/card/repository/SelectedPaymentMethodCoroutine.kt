/*
 * Returns the first payment-channel value emitted by the repository's flow, then stops collecting.
 */
package payment.card.repository

import kotlinx.coroutines.flow.first

class SelectedPaymentMethodCoroutine(
    private val repository: PaymentRepositoryImpl
) {
    suspend fun invoke() = repository.observePaymentChannels().first()
}
