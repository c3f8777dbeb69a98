/*
 * Wraps a flow of product pages so collectors receive pages of cross-sell models instead. Each
 * collect call subscribes to the source afresh and routes every emission through a private
 * collector that converts it and forwards it downstream. Nothing runs until something collects.
 */
package app.cart.ui4

import alerts.CrossSellProductUiModel
import androidx.paging.PagingData
import app.product.ui.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted page of products to cross-sell models.
internal class MappedPagingFlow(
    private val source: Flow<PagingData<ProductUiModel>>
) : Flow<PagingData<CrossSellProductUiModel>> {
    override suspend fun collect(
        collector: FlowCollector<PagingData<CrossSellProductUiModel>>
    ) {
        source.collect(
            MappedPagingCollector(collector)
        )
    }

    private class MappedPagingCollector(
        private val collector: FlowCollector<PagingData<CrossSellProductUiModel>>
    ) : FlowCollector<PagingData<ProductUiModel>> {
        override suspend fun emit(
            value: PagingData<ProductUiModel>
        ) {
            // Passes the page and a new ProductModelConverter to t1.c_2.a0, then emits the result
            // and suspends until downstream accepts it.
            collector.emit(
                t1.c_2.a0(
                    value,
                    ProductModelConverter()
                )
            )
        }
    }
}
