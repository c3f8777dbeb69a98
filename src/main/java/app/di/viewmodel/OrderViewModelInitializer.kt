package app.di.viewmodel

import app.chat.ChatHistoryViewModel
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

class OrderViewModelInitializer : Function2<h, a_2, ChatHistoryViewModel> {
    /**
     * Named arguments match each dependency by name. parameters is not used.
     */
    override fun invoke(scope: h, parameters: a_2): ChatHistoryViewModel = ChatHistoryViewModel(
        fetchChatHistoryUseCase = scope.get(),
        chatUseCase = scope.get(),
        translationManager = scope.get(),
        messageTransformationRegistry = scope.get(),
        initiateNewChatUseCase = scope.get()
    )
}
