package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.SubmitCsatUseCase
import app.dispatchers.BaseDispatchers
import session.UserSession
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as h

object ConfigSyncFactory : Function2<h, a_2, SubmitCsatUseCase> {
    /**
     * Same dispatcher and ChatService2 as the other use cases, plus UserSession; any failed cast
     * aborts construction with an exception.
     */
    override fun invoke(scope: h, params: a_2): SubmitCsatUseCase =
        SubmitCsatUseCase(
            dispatcher = (scope.get<Any>(BaseDispatchers::class, null, null) as BaseDispatchers).dispatcher(),
            chatRepository = scope.get<Any>(ChatService2::class, null, null) as ChatService2,
            userSession = scope.get<Any>(UserSession::class, null, null) as UserSession,
        )
}
