/*
 * Emits the cash of the fetched e-wallet balance converted with toInt, or null when the fetch
 * fails.
 */
package app.order.tipping

import kotlinx.coroutines.flow.FlowCollector

suspend fun PaymentRepositories.shopeePayBalanceResultSuspend(
    result: FlowCollector<Int?>
) {
    xenditEWalletRepository.fetchEWalletBalance().fold(
        onSuccess = {
            result.emit(it.cash.toInt())
        },
        onFailure = { result.emit(null) },
    )
}
