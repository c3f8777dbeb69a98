/*
 * Fetches the customer's info. On success it saves the info to the session and sets the view
 * model's loading flag to the customer's fraud status; a failure changes nothing.
 */
package app.cart.presentation

import cart.CartViewModel

internal class FetchCurrentUserStatusCoroutine(
    private val viewModel: CartViewModel
) {
    suspend operator fun invoke() {
        viewModel.customerDataRepository.fetchCustomerInfo().run {
            exceptionOrNull()?.let {
                // A failed fetch leaves the current state unchanged.
            } ?: run {
                val customerInfo = getOrThrow()
                viewModel.userSession.saveCustomerInfo(customerInfo)
                viewModel.isLoading.value = customerInfo.isFraud
            }
        }
    }
}
