/*
 * Supplies Koin with a ChatViewModel built from twenty dependencies taken from the scope.
 */
package app.di.viewmodel

import app.chat.ChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelInitializer : Function2<Scope, ParametersHolder, ChatViewModel> {
    /**
     * Arguments are positional, so each scope.get() resolves the type of the constructor parameter
     * in that position. Reordering the constructor changes what each call fetches.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatViewModel = ChatViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
