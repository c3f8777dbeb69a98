/*
 * Creates a ChatInputViewModel for Koin, taking nothing from the scope or parameters.
 */
package app.di.viewmodel

import app.chat.ChatInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileViewModelInitializer : Function2<Scope, ParametersHolder, ChatInputViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatInputViewModel = ChatInputViewModel()
}
