/*
 * Fetches the compensation disclaimer, copies it into cartState and publishes Success on
 * orderTypeState; a failure publishes Failure with the error message, or an empty one.
 */
package app.cart.presentation

import cart.CartViewModel

internal suspend fun CartViewModel.fetchCompensationDisclaimer() {
    cartRepository.getCompensationDisclaimer().onSuccess {
        cartState.value = cartState.value?.copy(
            compensationDisclaimerDataModel = it
        )
        orderTypeState.value = CompensationDisclaimerState.Success(it)
    }.onFailure { error ->
        orderTypeState.value = CompensationDisclaimerState.Failure(error.message.orEmpty())
    }
}
