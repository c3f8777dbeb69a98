/*
 * Fetches the balance from the view model's repository and writes the result into its dialog
 * state, as success with the data or as an error holding the exception.
 */
package app.cart.presentation

import cart.CartViewModel

class AstroBalanceFetch(private val viewModel: CartViewModel) {
        suspend operator fun invoke() {
            viewModel.astroBalanceRepository.getAstroBalance()
                .onSuccess { astroBalance ->
                    viewModel.dialogState.value = AstroBalanceState.Success(astroBalance)
                }
                .onFailure { exception ->
                    viewModel.dialogState.value = AstroBalanceState.Error(exception)
                }
        }
    }
