/*
 * Loads the dynamic channel for a slot, using the selected address's locationMegahubId when
 * useAltAddress is set and its locationId otherwise. A missing address or id goes through orZero
 * before the repository call. Success publishes ChannelState.Success, while failure publishes
 * ChannelState.Empty and discards the extracted error message.
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.ChannelState
import kotlinx.coroutines.CoroutineScope
import util.orZero

/**
 * Implements suspend (CoroutineScope) -> Unit so it can be passed where such a block is expected,
 * and the scope argument goes unused.
 */
internal class HomeSlottingDynamicChannelContinuation(
    private val viewModel: ProductViewModel,
    private val slotId: Int,
    private val useAltAddress: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rawAddressId = if (useAltAddress) {
            viewModel.userSession.getSelectedAddress()?.locationMegahubId
        } else {
            viewModel.userSession.getSelectedAddress()?.locationId
        }
        val result = viewModel.productRepository.getDynamicChannelForSlotting(
            slotId, rawAddressId.orZero())
        result.fold(
            onSuccess = { channel -> viewModel.mutableProductState.value = ChannelState.Success(channel) },
            onFailure = { error ->
                error.extractErrorMessage()
                viewModel.mutableProductState.value = ChannelState.Empty
            }
        )
    }
}
