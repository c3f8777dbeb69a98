package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.SubmitCsatUseCase
import app.dispatchers.BaseDispatchers
import session.UserSession
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

object ConfigSyncFactory : Function2<h, a_2, SubmitCsatUseCase> {
    /**
     * Same dispatcher and ChatService2 as the other use cases, plus UserSession; any failed cast
     * aborts construction with an exception.
     */
    override fun invoke(scope: h, params: a_2): SubmitCsatUseCase =
        SubmitCsatUseCase(
            dispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            repository = scope.a(null, ChatService2::class, null) as ChatService2,
            userSession = scope.a(null, UserSession::class, null) as UserSession,
        )
}
