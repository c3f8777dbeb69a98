/*
 * Loads customer info and publishes it to userStatusState as Success, then saves it in the user
 * session. On failure it publishes Fail with the error message, which becomes an empty string when
 * the message is null.
 */
package app.register2

import auth.otp.UiState
import com.fendavel.shop.core.network.model.CustomerInfo

class FetchCurrentUserStatusCoroutine(private val viewModel: RegisterViewModel) {
    suspend fun run() {
        viewModel.customerDataRepository.getCustomerInfo()
            .onSuccess { response: CustomerInfo ->
                viewModel.userStatusState.value = UiState.Success(response)
                viewModel.userSession.saveCustomerInfo(response)
            }
            .onFailure { throwable ->
                viewModel.userStatusState.value = UiState.Fail(throwable.message.orEmpty())
            }
    }
}
