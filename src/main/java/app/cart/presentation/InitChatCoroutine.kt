/*
 * Requests a chat token and stores the token and member chat id in the user session, with empty
 * strings for missing values; failures are only logged.
 */
package app.cart.presentation

import logging.ErrorLogger

class InitChatCoroutine(
    private val viewModel: SuperCartViewModel,
) {
    suspend fun initChat() {
        val result = viewModel.initGarlaLiaUseCase.requestChatToken()
        result.onSuccess {
            viewModel.userSession.saveStreamChatInfo(
                token = it.token ?: "",
                memberChatId = it.memberChatId ?: "",
            )
        }
        result.onFailure {
            ErrorLogger.logMessage(it.message)
        }
    }
}
