package app.di.viewmodel

import app.chat.ChatHistoryViewModel
import sd0.a_2
import vd0.h

class OrderViewModelInitializer : Function2<h, a_2, ChatHistoryViewModel> {
    /**
     * Named arguments match each dependency by name. parameters is not used.
     */
    override fun invoke(scope: h, parameters: a_2): ChatHistoryViewModel = ChatHistoryViewModel(
        fetchChatHistoryListUseCase = scope.scope.get(),
        markRoomAsReadUseCase = scope.scope.get(),
        deleteRoomUseCase = scope.scope.get(),
        isAllRoomResolvedUseCase = scope.scope.get(),
        startNewChatUseCase = scope.scope.get()
    )
}
