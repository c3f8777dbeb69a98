/*
 * Order history paging state; success holds a flow of paged history, and Fail and Success are
 * plain classes compared by identity.
 */
package app.state.results

import androidx.paging.PagingData
import app.order.model.OrderHistoryDataModel
import kotlinx.coroutines.flow.Flow

sealed class ServiceResultState {
    object Loading : ServiceResultState()
    class Success(results: Flow<PagingData<OrderHistoryDataModel>>) : ServiceResultState() {
        val results: Flow<PagingData<OrderHistoryDataModel>> = results
    }

    class Fail(val message: String?) : ServiceResultState()
}
