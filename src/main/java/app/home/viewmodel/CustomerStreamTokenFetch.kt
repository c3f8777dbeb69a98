/*
 * Fetches a chat token and member chat id and stores both in the user session; a failure only logs
 * its message.
 */
package app.home.viewmodel

import logging.ErrorLogger

internal class CustomerStreamTokenFetch(private val viewModel: CustomerHomeContainerViewModel) {
    suspend fun execute() {
        // A null token or chat id is saved as an empty string.
        viewModel.streamTokenUseCase.fetchChatToken()
            .fold(
                onSuccess = {
                    val token = it.getToken().orEmpty()
                    val streamId = it.getMemberChatId().orEmpty()
                    viewModel.userSession.saveStreamToken(token, streamId)
                },
                onFailure = { ErrorLogger.instance.logError(it.message) },
            )
    }
}
