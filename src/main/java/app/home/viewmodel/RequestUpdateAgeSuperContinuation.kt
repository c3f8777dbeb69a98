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
                // DialogState is posted after the callback on both branches, so the event fires
                // whether or not the fetch succeeds.
                viewModel.loginState.value = DialogState
            }
            .onFailure { throwable ->
                onError(throwable.wrapHttpError())
                viewModel.loginState.value = DialogState
            }
    }
}
