/*
 * Asks the view model's loyalty repository for the tooltip and writes one OperationResult into its
 * uiState: Success with the response message, or Fail.
 */
package app.cart.presentation

import cart.CartViewModel

class LoyaltyTooltipFetcher(
    private val viewModel: CartViewModel
) {
    /**
     * A failure whose message is null yields Fail with an empty string.
     */
    suspend fun fetch() {
        // The repository already wraps its outcome in a Result
        viewModel.loyaltyRepository.fetchLoyaltyTooltip()
            .fold(
                onSuccess = {
                    val response = it
                    viewModel.uiState.value = OperationResult.Success(response.data.message)
                },
                onFailure = {
                    viewModel.uiState.value = OperationResult.Fail(it.message.orEmpty())
                }
            )
    }
}
