package app.home.viewmodel

import app.errors.wrapHttpError
import app.state.DialogState

internal class RequestUpdateAgeHomeContinuation(
    private val viewModel: HomeViewModel,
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
                viewModel.mutableAgeConfirmationState.value = DialogState.Dismiss
            }
            .onFailure { throwable ->
                onError(throwable.wrapHttpError())
                viewModel.mutableAgeConfirmationState.value = DialogState.Dismiss
            }
    }
}
