/*
 * Reads the payment balance and emits its total to the collector, or null when the fetch fails.
 */
package app.order.tipping

import kotlinx.coroutines.flow.FlowCollector

suspend fun PaymentRepositories.astroBalanceResultSuspend(
    result: FlowCollector<Int?>
) {
    paymentRepository.getPaymentBalance().fold(
        onSuccess = {
            result.emit(it.total)
        },
        onFailure = {
            result.emit(null)
        },
    )
}
