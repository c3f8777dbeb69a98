package app.home.viewmodel

import logging.ErrorLogger

internal class TokenRefresh(private val viewModel: CustomerHomeContainerViewModel) {
    suspend fun execute() {
        // A null refreshed token is saved as an empty string; failures are only logged.
        viewModel.loginRepository.refreshToken()
            .fold(
                onSuccess = { token ->
                    val actualToken = token.getToken().orEmpty()
                    viewModel.userSession.saveRefreshedToken(actualToken)
                },
                onFailure = { ErrorLogger.instance.logError(it.message) },
            )
    }
}
