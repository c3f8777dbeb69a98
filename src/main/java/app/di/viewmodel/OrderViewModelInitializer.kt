/*
 * Builds a ChatHistoryViewModel for Koin from five chat use cases resolved in the given scope.
 */
package app.di.viewmodel

import app.chat.ChatHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderViewModelInitializer : Function2<Scope, ParametersHolder, ChatHistoryViewModel> {
    /**
     * Named arguments tie each lookup to its parameter; the parameters holder goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatHistoryViewModel = ChatHistoryViewModel(
        fetchChatHistoryListUseCase = scope.get(),
        markRoomAsReadUseCase = scope.get(),
        deleteRoomUseCase = scope.get(),
        isAllRoomResolvedUseCase = scope.get(),
        startNewChatUseCase = scope.get()
    )
}
