/*
 * Loads related products for the current address id and publishes them to promoState as Success.
 */
package app.home.viewmodel

import app.state.DynamicChannelState

internal class DynamicChannelDataFetch(private val viewModel: SuperHomeViewModel) {
    suspend fun execute() {
        val id = viewModel.getCurrentAddressId()
        viewModel.getSavedAddressId()

        // Any failure posts Empty without its message, so the UI shows nothing rather than an
        // error.
        viewModel.productRepository.getRelatedProducts(id)
            .fold(
                onSuccess = { viewModel.promoState.value = DynamicChannelState.Success(it) },
                onFailure = {
                    it.message
                    viewModel.promoState.value = DynamicChannelState.Empty
                },
            )
    }
}
