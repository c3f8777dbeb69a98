/*
 * Fetches home slotting keyed by the view model's current address id rather than by a page id. It
 * publishes the outcome to bannerState, as Success with the slotting or as Fail with the extracted
 * error message.
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.HomeState

internal class HomePageSlottingSuperContinuation(private val viewModel: SuperHomeViewModel) {
    suspend fun invoke() {
        val result = viewModel.productRepository.getHomeSlotting(viewModel.getCurrentAddressId())
        result.fold(
            onSuccess = { slotting ->
                viewModel.bannerState.value = HomeState.Success(slotting)
            },
            onFailure = { error ->
                viewModel.bannerState.value = HomeState.Fail(error.extractErrorMessage())
            }
        )
    }
}
