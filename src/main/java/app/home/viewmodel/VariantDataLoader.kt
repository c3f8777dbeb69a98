package app.home.viewmodel

import alerts.ProductVariantUiModel
import alerts.ProductsState
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.toVariantModel
import paging.PagingResult
import transforms.mapValue

class VariantDataLoader(
    private val viewModel: DynamicChannelViewModel,
    private val channelId: Int,
    private val hasFilter: Boolean,
    private val filterText: String,
    private val variantIndex: Int
) {
    suspend fun load() {
        // The filter text is sent only when hasFilter is true; otherwise null is passed. On
        // failure the state becomes Loading, as there is no separate error state here.
        viewModel.productRepository.getProductBySku(channelId, if (hasFilter) filterText else null, variantIndex)
            .fold(
                onSuccess = { flow ->
                    viewModel.mutableProductState.value = ProductsState.Success(
                        MappedVariantFlow(flow)
                    )
                },
                onFailure = {
                    viewModel.mutableProductState.value = ProductsState.Loading
                }
            )
    }
}

/**
 * Converts each page to UI models lazily as it is collected. Every collect re-collects the source
 * flow.
 */
private class MappedVariantFlow(private val source: Flow<PagingResult<ProductVariantDataModel>>) : Flow<PagingResult<ProductVariantUiModel>> {
    override suspend fun collect(collector: FlowCollector<PagingResult<ProductVariantUiModel>>) {
        source.collect { value ->
            collector.emit(value.mapValue { dataModel: ProductVariantDataModel -> dataModel.toVariantModel() })
        }
    }
}
