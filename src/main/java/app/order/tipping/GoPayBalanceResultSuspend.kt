/*
 * Emits the balance of the first GoPay status option named GOPAY_WALLET, passed through orZero, or
 * null when fetching the status fails.
 */
package app.order.tipping

import kotlinx.coroutines.flow.FlowCollector
import util.orZero

suspend fun PaymentRepositories.goPayBalanceResultSuspend(
    result: FlowCollector<Int?>
) {
    goPayRepository.getGoPayStatus().fold(
        {
            result.emit(
                it.paymentOptions.firstOrNull { option -> option.name == "GOPAY_WALLET" }?.balance.orZero()
            )
        },
        { result.emit(null) }
    )
}
