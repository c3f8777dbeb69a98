/*
 * Groups a coroutine dispatcher with the card and payment repositories for the payment settings
 * fetch.
 */
package app.payment.domain

import app.payment.CardApi
import app.payment.PaymentApi
import kotlinx.coroutines.CoroutineDispatcher

class PaymentSettingDependencies(
    val dispatcher: CoroutineDispatcher,
    val cardRepository: CardApi,
    val paymentRepository: PaymentApi,
)
