package app.order.detail

import app.state.results.ChatDetailState

internal suspend fun OrderDetailViewModel.getChatDetails(chatId: Long) {
    // Tracking runs before the fetch, so the click is recorded even when the lookup fails.
    trackCallClick(garlaLiaID = chatId)

    val res = garlaLiaRepository.getChatDetailById(chatId)
    res.fold(
        onSuccess = {
            _chatDetailState.value = ChatDetailState.Content(mData = it)
        },
        onFailure = { throwable ->
            _chatDetailState.value = ChatDetailState.Error(throwable.message.orEmpty())
        }
    )
}
