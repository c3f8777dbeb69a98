/*
 * Refreshes the login token and passes it to the user session, with null sent as an empty string;
 * a failure is only logged, and the session is not touched.
 */
package app.home.viewmodel

import logging.ErrorLogger

internal class TokenRefresh(private val viewModel: CustomerHomeContainerViewModel) {
    suspend fun execute() {
        viewModel.loginRepository.refreshToken()
            .fold(
                onSuccess = { token ->
                    val actualToken = token.token.orEmpty()
                    viewModel.userSession.refreshToken(actualToken)
                },
                onFailure = { ErrorLogger.instance.logError(it.message) },
            )
    }
}
