/*
 * Fetches home slotting for the given page id from the view model's product repository. It writes
 * the result to cartTypeState, either as Success with the slotting or as Fail with the extracted
 * error message.
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.HomeState

internal class HomePageSlottingHomeContinuation(
    private val viewModel: HomeViewModel,
    private val pageId: Int
) {
    suspend fun invoke() {
        val result = viewModel.productRepository.getHomeSlotting(pageId)
        result.fold(
            onSuccess = { slotting ->
                viewModel.cartTypeState.value = HomeState.Success(slotting)
            },
            onFailure = { error ->
                viewModel.cartTypeState.value = HomeState.Fail(error.extractErrorMessage())
            }
        )
    }
}
