/*
 * Emits the e-wallet balance's cash as a Double, or null when the balance fetch fails.
 */
package app.order.tipping

import kotlinx.coroutines.flow.FlowCollector

suspend fun PaymentRepositories.ovoBalanceResultSuspend(
    result: FlowCollector<Double?>
) {
    xenditEWalletRepository.getEWalletBalance().fold(
        onSuccess = { result.emit(it.cash) },
        onFailure = { result.emit(null) },
    )
}
