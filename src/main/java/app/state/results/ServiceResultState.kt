package app.state.results

import androidx.paging.PagingData
import app.order.history.HistoryFlow
import app.order.model.OrderHistoryDataModel
import kotlinx.coroutines.flow.Flow

sealed class ServiceResultState {
    object Loading : ServiceResultState()
    class Success(results: HistoryFlow) : ServiceResultState() {
        /**
         * Exposed as a plain paging Flow type, so HistoryFlow must be assignable to it.
         */
        val results: Flow<PagingData<OrderHistoryDataModel>> = results
    }

    class Fail(val message: String) : ServiceResultState()
}
