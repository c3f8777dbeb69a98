/*
 * Koin factory that builds a SubmitCsatUseCase from three scope lookups. These are the
 * BaseDispatchers dispatcher, the ChatService2 binding and the UserSession.
 */
package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.SubmitCsatUseCase
import app.dispatchers.BaseDispatchers
import session.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigSyncFactory : Function2<Scope, ParametersHolder, SubmitCsatUseCase> {
    /**
     * All three lookups use no qualifier or parameters, and any missing binding throws here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitCsatUseCase =
        SubmitCsatUseCase(
            dispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            chatRepository = scope.get(ChatService2::class, null, null),
            userSession = scope.get(UserSession::class, null, null),
        )
}
