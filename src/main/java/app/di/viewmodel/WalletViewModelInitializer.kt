/*
 * Creates a ChatDraftViewModel for Koin, taking nothing from the scope or parameters.
 */
package app.di.viewmodel

import app.chat.ChatDraftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WalletViewModelInitializer : Function2<Scope, ParametersHolder, ChatDraftViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatDraftViewModel = ChatDraftViewModel()
}
