/*
 * Koin factory that builds a GetCsatUseCase from the dispatcher given by
 * BaseDispatchers.dispatcher() and the ChatService2 binding.
 */
package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.GetCsatUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigFactory : Function2<Scope, ParametersHolder, GetCsatUseCase> {
    /**
     * Each lookup uses no qualifier or parameters, and a missing binding throws here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCsatUseCase =
        GetCsatUseCase(
            dispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            chatRepository = scope.get(ChatService2::class, null, null),
        )
}
