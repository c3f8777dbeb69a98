package app.loyalty5

import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import e5.r1_2
import mb0.g_2

/**
 * No failure case exists because history loading always ends in Success.
 */
sealed class CoinHistoryState {
    object Loading : CoinHistoryState()

    data class Success(
        val data: g_2<r1_2<CoinHistoryResponse.CoinHistoryData>>
    ) : CoinHistoryState()
}
