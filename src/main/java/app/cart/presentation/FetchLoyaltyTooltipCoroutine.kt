/*
 * Fetches the loyalty tooltip and publishes it to the view model's state holder: a failure carries
 * the error message, or an empty one, and a success carries the response data's message.
 */
package app.cart.presentation

internal class FetchLoyaltyTooltipCoroutine(
    private val viewModel: SuperCartViewModel
) {
    suspend operator fun invoke() {
        viewModel.loyaltyRepository.fetchLoyaltyTooltip().apply {
            exceptionOrNull()?.run {
                viewModel._pwpProdListState.value = OperationResult.Fail(this.message ?: "")
            } ?: run {
                val data = getOrThrow().data
                viewModel._pwpProdListState.value = OperationResult.Success(data.message)
            }
        }
    }
}
