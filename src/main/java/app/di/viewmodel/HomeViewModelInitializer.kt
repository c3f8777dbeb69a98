package app.di.viewmodel

import app.chat.ChatViewModel
import sd0.a_2
import vd0.h

object HomeViewModelInitializer : Function2<h, a_2, ChatViewModel> {
    /**
     * Each of the twenty arguments is resolved from the scope by its constructor parameter type.
     * parameters is ignored.
     */
    override fun invoke(scope: h, parameters: a_2): ChatViewModel = ChatViewModel(
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get(),
        scope.scope.get()
    )
}
