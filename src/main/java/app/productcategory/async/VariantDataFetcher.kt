/*
 * Loads paged product variants for one product and publishes them as a ProductsState. fetch asks
 * the repository for a flow of data-model pages and posts Failure and stops if that request fails.
 * Otherwise it wraps the flow so each page is converted to UI models when collected.
 */
package app.productcategory.async

import alerts.ProductVariantUiModel
import alerts.ProductsState
import app.paging.PagingResult
import app.product.mapper.toProductVariantData
import util.ValueUtils
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VariantDataFetcher(
    private val viewModel: ProductCategoryViewModel,
    private val productId: Int,
    private val useFilter: Boolean,
    private val filterValue: String?,
    private val pageSize: Int,
) {
    suspend fun fetch() {
        // The filter value is sent only when useFilter is set; otherwise null goes to the
        // repository.
        val filterField = if (useFilter) filterValue else null
        viewModel.productRepository.getProductBySku(productId, filterField, pageSize)
            .recover {
                viewModel.campaignListLiveData.value = ProductsState.Failure
                return
            }.map(::VariantFlowCollectable).map(ProductsState<Flow<PagingResult<ProductVariantUiModel>>>::Success)
            .onSuccess(viewModel.campaignListLiveData::setValue)
    }

    /**
     * Maps lazily: nothing is converted until a collector subscribes, and each emitted page goes
     * through mapPagingResult before being passed on.
     */
    private class VariantFlowCollectable(
        private val source: Flow<PagingResult<ProductVariantDataModel>>
    ) : Flow<PagingResult<ProductVariantUiModel>> {
        override suspend fun collect(collector: FlowCollector<PagingResult<ProductVariantUiModel>>) {
            source.collect(VariantFlowCollector(collector))
        }

        private class VariantFlowCollector(
            private val collector: FlowCollector<PagingResult<ProductVariantUiModel>>
        ) : FlowCollector<PagingResult<ProductVariantDataModel>> {
            override suspend fun emit(value: PagingResult<ProductVariantDataModel>) {
                collector.emit(ValueUtils.mapPagingResult(value, ProductVariantDataModel::toProductVariantData))
            }
        }
    }
}
