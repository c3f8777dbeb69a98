/*
 * Reloads the customer through the view model's customerRepository and, on success, stores a copy
 * marked pinExist = true in userSession before calling onComplete. Failures are run through
 * ErrorMapper.map before reaching onError.
 */
package app.analytics3

import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMapper
import app.home.state.StateDialog

class UpdateAgeCoroutine(
    private val viewModel: DynamicLandingPageViewModel,
    private val onComplete: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.customerRepository.getCustomer().fold(
            onSuccess = { customerInfo ->
                viewModel.userSession.updateCustomerInfo(customerInfo.copy(pinExist = true))
                onComplete()
                viewModel.pageState.k(StateDialog.Cancel)
            },
            onFailure = { error ->
                onError(ErrorMapper.map(error))
                viewModel.pageState.k(StateDialog.Cancel)
            }
        )
    }
}
