/*
 * Fetches the balance from the view model's repository and writes it into the view model's astro
 * balance state, as success with the value or error with the exception.
 */
package app.cart.presentation

suspend fun AstroBalanceLoader(viewModel: SuperCartViewModel) {
    val astroResult = viewModel.astroBalanceRepository.getAstroBalance()
    astroResult.fold(
        onSuccess = {
            viewModel._astroBalance.value = AstroBalanceState.Success(it)
        },
        onFailure = {
            viewModel._astroBalance.value = AstroBalanceState.Error(it)
        }
    )
}
