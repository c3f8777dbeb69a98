/*
 * Asks the product repository for paged variants of one product, filtered by SKU only when asked
 * to, and publishes them to similarProductState. A failure publishes Failure. A success wraps the
 * repository's paging flow in VariantDataFlow. Pages then reach the UI as ProductVariantUiModel
 * items, mapped one item at a time as they are collected.
 */
package app.analytics3

import alerts.ProductsState
import androidx.paging.map
import app.product.mapper.toProductVariantData

class GetVariantDataCoroutine(private val viewModel: DynamicLandingPageViewModel, private val productId: Int, private val useSkuFilter: Boolean, private val skuFilter: String, private val pageSize: Int) {
    suspend fun run() {


        // This local value shadows the constructor's skuFilter. When useSkuFilter is false, the
        // repository gets null even if a filter string was supplied.
        val skuFilter =
            when (useSkuFilter) {
                true -> this.skuFilter
                false -> null
            }

        viewModel.productRepository.getProductBySku(
            productId = productId,
            skuFilter = skuFilter,
            pageSize = pageSize,
        ).onSuccess {

            viewModel.similarProductState.value = ProductsState.Success(
                VariantDataFlow(it)
            )
        }.onFailure {
            viewModel.similarProductState.value = ProductsState.Failure
        }
    }

    /**
     * Adapts the repository flow without collecting it eagerly. The upstream is collected only
     * when a consumer calls collect, and once per such call.
     */
    class VariantDataFlow(private val flow: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<com.fendavel.shop.data.product.model.ProductVariantDataModel>>) : kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<alerts.ProductVariantUiModel>> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<androidx.paging.PagingData<alerts.ProductVariantUiModel>>) {
            flow.collect(VariantDataFlowCollector(collector))
        }

        /**
         * Forwards each upstream PagingData to the downstream collector after a paging map, which
         * converts every item with toProductVariantData.
         */
        class VariantDataFlowCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<androidx.paging.PagingData<alerts.ProductVariantUiModel>>) : kotlinx.coroutines.flow.FlowCollector<androidx.paging.PagingData<com.fendavel.shop.data.product.model.ProductVariantDataModel>> {
            override suspend fun emit(value: androidx.paging.PagingData<com.fendavel.shop.data.product.model.ProductVariantDataModel>) {
                collector.emit(
                    value.map {
                        it.toProductVariantData()
                    }
                )
            }
        }
    }
}
