/*
 * Loads the "instant" order history as a paged flow and caches it in the caller's coroutine scope.
 * It then publishes the flow into the view model's order list state, wrapped so that each page is
 * mapped from network models to data models. The mapping runs lazily, only while the published
 * flow is being collected. A failure while obtaining the flow becomes a Fail state that carries
 * the exception message.
 */
package app.order.history

import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.order.model.OrderHistoryDataModel
import app.state.results.ServiceResultState
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchOrderHistoryInstant(
    private val viewModel: OrderViewModel,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val flow = viewModel.orderRepository.observeOrderFlow("instant")
            // cachedIn shares the loaded pages between collectors and keeps them until the given
            // scope is cancelled.
            val cachedFlow = flow.cachedIn(scope)

            viewModel.orderListState.value =
                ServiceResultState.Success(HistoryFlow(cachedFlow, viewModel))
        } catch (e: Exception) {
            // This catches only exceptions thrown while building and caching the flow; errors
            // raised later, during collection, do not reach it.
            viewModel.orderListState.value =
                ServiceResultState.Fail(e.message)
        }
    }

    // Maps every emitted page of network models to data models
    private class HistoryFlow(
        private val flow: Flow<PagingData<OrderHistoryNetworkModel>>,
        private val viewModel: OrderViewModel
    ) : Flow<PagingData<OrderHistoryDataModel>> {

        override suspend fun collect(collector: FlowCollector<PagingData<OrderHistoryDataModel>>) {
            flow
                .collect(
                    HistoryFlowCollector(
                        collector,
                        viewModel
                    )
                )
        }

        class HistoryFlowCollector(
            private val collector: FlowCollector<PagingData<OrderHistoryDataModel>>,
            private val viewModel: OrderViewModel
        ) : FlowCollector<PagingData<OrderHistoryNetworkModel>> {

            /**
             * Each PagingData emission is converted item by item through orderHistoryDataMapper
             * and then forwarded to the downstream collector.
             */
            override suspend fun emit(value: PagingData<OrderHistoryNetworkModel>) {
                collector.emit(value.map { listData ->
                    viewModel.orderHistoryDataMapper.map(listData)
                })
            }
        }
    }

}
