package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.GetCsatUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as h

object ConfigFactory : Function2<h, a_2, GetCsatUseCase> {
    override fun invoke(scope: h, params: a_2): GetCsatUseCase =
        GetCsatUseCase(
            dispatcher = (scope.get<Any>(BaseDispatchers::class, null, null) as BaseDispatchers).dispatcher(),
            chatRepository = scope.get<Any>(ChatService2::class, null, null) as ChatService2,
        )
}
