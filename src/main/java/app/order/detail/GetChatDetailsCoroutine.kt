/*
 * Records a call click for a chat, then loads that chat's details into the view model's
 * chat-detail state.
 */
package app.order.detail

import app.state.results.ChatDetailState

internal suspend fun OrderDetailViewModel.getChatDetails(chatId: Long) {
    // Tracking runs before the lookup, so the click is recorded whether or not the details load.
    trackCallClick(chatId.toInt())

    val res = garlaLiaRepository.getChatDetailById(chatId)
    // A failure becomes ChatDetailState.Error, which carries the throwable's message or an empty
    // string when there is none.
    res.fold(
        onSuccess = {
            chatDetailState.value = ChatDetailState.Content(it)
        },
        onFailure = { throwable ->
            chatDetailState.value = ChatDetailState.Error(throwable.message.orEmpty())
        }
    )
}
