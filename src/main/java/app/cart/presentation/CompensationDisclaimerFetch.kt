/*
 * Fetches the compensation disclaimer and pushes it into two view model states: a copy of the
 * overall cart state and a dedicated disclaimer state.
 */
package app.cart.presentation

class CompensationDisclaimerFetch(private val viewModel: SuperCartViewModel) {
        suspend operator fun invoke() {
            viewModel.cartRepository.getCompensationDisclaimer()
                .onSuccess { message ->
                    viewModel._superCartState.value = viewModel._superCartState.value
                        ?.copy(
                            compensationDisclaimerDataModel = message
                        )
                    // If the cart state is still null, the copy above is skipped, but this state
                    // is set regardless. On failure only this state changes, and a missing message
                    // becomes empty.
                    viewModel._compensationDisclaimerState.value =
                        CompensationDisclaimerState.Success(message)
                }
                .onFailure { exception ->
                    viewModel._compensationDisclaimerState.value =
                        CompensationDisclaimerState.Failure(exception.message.orEmpty())
                }
        }
    }
