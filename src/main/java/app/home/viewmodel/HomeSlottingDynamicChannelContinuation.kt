package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.ChannelState
import util.orZero

internal class HomeSlottingDynamicChannelContinuation(
    private val viewModel: DynamicChannelForSlottingViewModel,
    private val slotId: Int,
    private val useAltAddress: Boolean
) {
    suspend fun invoke() {
        // The alternate flag selects the megahub location id. With no selected address, either
        // path gives null, which orZero turns into 0.
        val rawAddressId = if (useAltAddress) {
            viewModel.userSession.getSelectedAddress()?.getLocationMegahubId()
        } else {
            viewModel.userSession.getSelectedAddress()?.getLocationId()
        }
        val result = viewModel.productRepository.getDynamicChannelForSlotting(
            slotId, rawAddressId.orZero())
        result.fold(
            onSuccess = { channel -> viewModel.mutableProductState.value = ChannelState.Success(channel) },
            onFailure = { error ->
                error.extractErrorMessage()
                viewModel.mutableProductState.value = ChannelState.Empty()
            }
        )
    }
}
