/*
 * Asks the review prompt use case whether to show a review prompt and publishes that answer, or a
 * Fail with the extracted error message, to homeSectionState.
 */
package app.home.viewmodel

import app.errors.extractErrorMessage
import app.state.PromptState

internal class ReviewPromptFetch(private val viewModel: HomeViewModel) {
    suspend fun execute() {
        // Reset to Empty first so a stale Success or Fail is cleared while the call runs.
        viewModel.homeSectionState.value = PromptState.Empty
        viewModel.reviewPromptUseCase()
            .fold(
                onSuccess = { promptResponse ->
                    viewModel.homeSectionState.value = PromptState.Success(promptResponse.showReview)
                },
                onFailure = { viewModel.homeSectionState.value = PromptState.Fail(message = it.extractErrorMessage()) },
            )
    }
}
