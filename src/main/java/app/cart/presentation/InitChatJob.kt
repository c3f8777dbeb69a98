/*
 * Requests a chat token and saves it with the member chat ID in the session, using empty strings
 * for null fields and logging failures.
 */
package app.cart.presentation

import cart.CartViewModel
import logging.ErrorLogger

internal suspend fun CartViewModel.InitChatJob() {
  initGarlaLiaUseCase.requestChatToken()
  .onSuccess {
    userSession.saveStreamChatInfo(it.token.orEmpty(), it.memberChatId.orEmpty())
  }
  .onFailure {
    ErrorLogger.log(it.message)
  }
}
