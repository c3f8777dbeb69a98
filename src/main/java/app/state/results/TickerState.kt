/*
 * Ticker state whose success carries a paged order history flow; the failure message may be null,
 * and both classes compare by identity.
 */
package app.state.results

import androidx.paging.PagingData
import app.order.model.OrderHistoryDataModel
import kotlinx.coroutines.flow.Flow

sealed class TickerState {
    object Loading : TickerState()
    class Success(tickers: Flow<PagingData<OrderHistoryDataModel>>) : TickerState() {
        val tickers: Flow<PagingData<OrderHistoryDataModel>> = tickers
    }

    class Fail(val message: String?) : TickerState()
}
