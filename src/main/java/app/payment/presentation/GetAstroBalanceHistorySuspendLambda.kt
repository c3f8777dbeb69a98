/*
 * Clears paymentState to empty pages, then streams paged status for the query into it, suspending
 * until the stream ends.
 */
package app.payment.presentation

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.coroutineScope

internal suspend fun PaymentStateViewModel.getAstroBalanceHistory(query: String) {

    paymentState.value = PagingData.empty()

    coroutineScope {
        paymentRepository.observePaymentStatus(query)
            .cachedIn(this)
            .collect { paymentState.value = it }
    }
}
