package app.state.results

import androidx.paging.PagingData
import app.order.history.MappedFlow
import app.order.model.OrderHistoryDataModel
import kotlinx.coroutines.flow.Flow

sealed class TickerState {
    object Loading : TickerState()
    class Success(tickers: MappedFlow) : TickerState() {
        /**
         * Exposed as a plain paging Flow type, so MappedFlow must be assignable to it.
         */
        val tickers: Flow<PagingData<OrderHistoryDataModel>> = tickers
    }

    class Fail(val message: String) : TickerState()
}
