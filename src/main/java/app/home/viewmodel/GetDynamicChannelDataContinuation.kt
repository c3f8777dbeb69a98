/*
 * Loads related products for channelId and publishes DynamicChannelState.Success with the model.
 * Any failure publishes DynamicChannelState.Empty instead.
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.DynamicChannelState

class GetDynamicChannelDataContinuation(
    private val viewModel: HomeViewModel,
    private val channelId: Int
) {
    suspend fun invoke() {
        val result = viewModel.productRepository.getRelatedProducts(channelId)
        // A failure is shown the same way as having nothing to show, and the value returned by
        // extractErrorMessage is not kept.
        result.fold(
            onSuccess = { dynamicChannelDataModel ->
                viewModel.dynamicChannelState.value = DynamicChannelState.Success(dynamicChannelDataModel)
            },
            onFailure = { throwable ->
                throwable.extractErrorMessage()
                viewModel.dynamicChannelState.value = DynamicChannelState.Empty
            }
        )
    }
}
