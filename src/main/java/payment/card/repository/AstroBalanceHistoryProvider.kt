/*
 * Acts as a no-argument factory that builds a new balance-history paging source on each call, from
 * the repository's service and the fixed user id.
 */
package payment.card.repository

import payment.paging.AstroBalanceHistoryPagingSource

class AstroBalanceHistoryProvider(
    private val repository: PaymentRepositoryImpl,
    val userId: String
) : () -> AstroBalanceHistoryPagingSource {

    override fun invoke(): AstroBalanceHistoryPagingSource {
        return AstroBalanceHistoryPagingSource(
            paymentService = repository.service,
            userId = userId)
    }
}
