package app.loyalty3

import app.loyalty.paging.CoinHistoryPagingSource

/**
 * Each call builds a new CoinHistoryPagingSource over the repository's loyaltyService; the factory
 * holds no other state.
 */
internal class LoyaltyStateFactory(private val repository: LoyaltyRepositoryImpl) :
    () -> CoinHistoryPagingSource {
    override fun invoke(): CoinHistoryPagingSource {
        return CoinHistoryPagingSource(repository.loyaltyService)
    }
}
