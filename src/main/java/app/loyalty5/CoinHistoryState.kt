/*
 * Either Loading or Success holding a Flow of PagingData coin history items; there is no failure
 * variant.
 */
package app.loyalty5

import com.fendavel.shop.data.loyalty.network.model.response.CoinHistoryResponse
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

sealed class CoinHistoryState {
    object Loading : CoinHistoryState()

    data class Success(
        val data: Flow<PagingData<CoinHistoryResponse.CoinHistoryData>>
    ) : CoinHistoryState()
}
