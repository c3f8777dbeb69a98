/*
 * Starts the search product list: invoke asks the repository for products matching the search term
 * and stores the resulting flow, wrapped in a mapping flow, in the view model's queryState. The
 * wrapper does no work until it is collected. Each collection subscribes to the repository flow
 * and converts every emitted page from data models to UI models before passing it on.
 */
package app.search.productlist

import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import paging.PagingResult
import product.ui.model.ProductUiModel
import transforms.mapItems

/**
 * Product list paging: observes the filtered products of the search term and publishes them,
 * mapped to [ProductUiModel], to the view model's query state.
 */
internal class InitProductListStateFlow(
    private val viewModel: SearchProductViewModel,
    private val searchTerm: String,
) {
    suspend operator fun invoke() {
        // Replaces any previously set flow. Apart from the limit read from the guest-mode config
        // and the search term, every argument is fixed, so repeated calls differ only in those two
        // values.
        viewModel.queryState.value = InitProductListStateFlow.MappedPagingFlow(
            viewModel.productRepository.observeProductsByFilter(
                viewModel.loadGuestModeConfig().productLimit(),
                1,
                true,
                null,
                searchTerm,
                null,
                null,
            )
        )
    }

    /** Maps PagingResult<ProductDataModel> flow to PagingResult<ProductUiModel> lazily. */
    private class MappedPagingFlow(
        private val flow: Flow<PagingResult<ProductDataModel>>,
    ) : Flow<PagingResult<ProductUiModel>> {
        override suspend fun collect(collector: FlowCollector<PagingResult<ProductUiModel>>) {
            // Each collect starts its own collection of the repository flow, so two collectors of
            // the stored flow mean two upstream subscriptions.
            flow.collect(MappedPagingCollector(collector))
        }

        private class MappedPagingCollector(
            private val collector: FlowCollector<PagingResult<ProductUiModel>>,
        ) : FlowCollector<PagingResult<ProductDataModel>> {
            override suspend fun emit(value: PagingResult<ProductDataModel>) {
                val mapped = value.mapItems {
                    // Fields are copied one to one, except that a null inventory discount id
                    // becomes 0, and voucherLabels and inventoryDiscountTierLabel go into
                    // differently named fields.
                    ProductUiModel(
                        productId = it.productId,
                        productName = it.productName,
                        productUrlImage = it.productUrlImage,
                        productPrice = it.productPrice,
                        productStock = it.productStock,
                        isProductFavorite = it.isProductFavorite,
                        isTwentyOne = it.isTwentyOne,
                        productInventoryDiscountId = it.productInventoryDiscountId ?: 0,
                        productDiscountPrice = it.productDiscountPrice,
                        productDiscountPercentage = it.productDiscountPercentage,
                        productDiscountStock = it.productDiscountStock,
                        productDiscountDailyQuota = it.productDiscountDailyQuota,
                        productVolume = it.productVolume,
                        productWeight = it.productWeight,
                        productGrammationLabel = it.productGrammationLabel,
                        productLabels = it.productLabels,
                        productVouchers = it.voucherLabels,
                        productDiscountTierLabel = it.inventoryDiscountTierLabel,
                    )
                }
                // Emits inline on the upstream coroutine, so the repository flow stays suspended
                // until the downstream collector has finished with this page.
                this.collector.emit(mapped)
            }
        }
    }
}
