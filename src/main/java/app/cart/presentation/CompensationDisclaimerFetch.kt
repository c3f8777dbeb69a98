package app.cart.presentation

/**
 * If the cart state is still null, it stays null. The success signal is still sent.
 */
class CompensationDisclaimerFetch(private val viewModel: SuperCartViewModel) {
        suspend operator fun invoke() {
            viewModel.cartRepository.fetchCompensationDisclaimer()
                .onSuccess { message ->
                    viewModel.superCartStateLive.value = viewModel.superCartStateLive.value
                        ?.copy(
                            compensationDisclaimerDataModel = message
                        )
                    // This runs after the cart state copy, so observers see the disclaimer already
                    // stored.
                    viewModel.scheduleLive.value =
                        CompensationDisclaimerState.Success(message)
                }
                .onFailure { exception ->
                    viewModel.scheduleLive.value =
                        CompensationDisclaimerState.Failure(exception.message.orEmpty())
                }
        }
    }
