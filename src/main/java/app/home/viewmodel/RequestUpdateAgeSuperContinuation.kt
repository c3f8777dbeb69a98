package app.home.viewmodel

import app.errors.wrapHttpError
import app.state.DialogState

internal class RequestUpdateAgeSuperContinuation(
    private val viewModel: SuperHomeViewModel,
    private val onSuccess2: () -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun invoke() {
        val result = viewModel.customerRepository.getCustomerInfo()
        result
            .onSuccess { customerInfo ->
                viewModel.userSession.saveCustomerInfo(customerInfo)
                onSuccess2()
                // Dismiss is posted after the callback on both branches, so the dialog closes
                // whether or not the fetch succeeds.
                viewModel._loginState.value = DialogState.Dismiss
            }
            .onFailure { throwable ->
                onError(throwable.wrapHttpError())
                viewModel._loginState.value = DialogState.Dismiss
            }
    }
}
