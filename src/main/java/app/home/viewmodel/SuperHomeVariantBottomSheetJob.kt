/*
 * Loads the variants of one product set and publishes them to locationState, either as Success
 * holding a lazily mapped paging flow or as Failure. It follows the home variant job, except that
 * the address id comes from a constructor argument instead of from the view model.
 */
package app.home.viewmodel

import alerts.ProductVariantUiModel
import alerts.ProductsState
import androidx.paging.PagingData
import androidx.paging.map
import app.mapping.ProductVariantMapper
import com.fendavel.shop.data.product.model.ProductVariantDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuperHomeVariantBottomSheetJob(
    private val viewModel: SuperHomeViewModel,
    private val oneClickBuyProductSetId: Int,
    private val isRecommendationProductCustom: Boolean,
    private val customVariantSetId: String?,
    private val productSetId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a custom recommendation, labelId is null and the custom variant set id is
        // ignored.
        val variantSetIdForRepo = if (isRecommendationProductCustom) customVariantSetId else null
        // The value passed as addressId is oneClickBuyProductSetId, not an address held by the
        // view model.
        val result = viewModel.productRepository.getProductBySku(
            addressId = oneClickBuyProductSetId,
            labelId = variantSetIdForRepo,
            productSetId = productSetId,
        )
        if (result.isSuccess) {
            val pagingFlow = result.getOrThrow()
            viewModel.locationState.value = ProductsState.Success(SuperVariantSheetFlow(pagingFlow))
        } else {
            viewModel.locationState.value = ProductsState.Failure
        }
    }

    /** Maps every emitted page of variants to its UI model. */
    class SuperVariantSheetFlow(
        private val source: Flow<PagingData<ProductVariantDataModel>>,
    ) : Flow<PagingData<ProductVariantUiModel>> {
        override suspend fun collect(collector: FlowCollector<PagingData<ProductVariantUiModel>>) {
            // Collection is forwarded to the collector below, which maps each page's items to UI
            // models before emitting the page downstream.
            source.collect(SuperVariantSheetCollector(collector))
        }

        class SuperVariantSheetCollector(
            private val collector: FlowCollector<PagingData<ProductVariantUiModel>>,
        ) : FlowCollector<PagingData<ProductVariantDataModel>> {
            override suspend fun emit(value: PagingData<ProductVariantDataModel>) {
                val mapped = value.map { ProductVariantMapper.toVariantModel(it) }
                collector.emit(mapped)
            }
        }
    }
}
