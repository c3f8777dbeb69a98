package app.home.viewmodel

import alerts.ProductsState
import app.search.VariantFlow

class VariantDataLoader(
    private val viewModel: DynamicChannelViewModel,
    private val channelId: Int,
    private val hasFilter: Boolean,
    private val filterText: String,
    private val variantIndex: Int
) {
    suspend fun load() {
        // The filter text is sent only when hasFilter is true; otherwise null is passed. On
        // failure the state becomes Failure.
        viewModel.productRepository.getProductBySku(channelId, if (hasFilter) filterText else null, variantIndex)
            .fold(
                onSuccess = { flow ->
                    viewModel.mutableProductState.value = ProductsState.Success(
                        VariantFlow(flow)
                    )
                },
                onFailure = {
                    viewModel.mutableProductState.value = ProductsState.Failure
                }
            )
    }
}
