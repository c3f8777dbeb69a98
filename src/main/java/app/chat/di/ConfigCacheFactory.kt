/*
 * Koin factory that builds an UploadFileUseCase from the dispatcher given by
 * BaseDispatchers.dispatcher() and the ChatService2 binding.
 */
package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.UploadFileUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigCacheFactory : Function2<Scope, ParametersHolder, UploadFileUseCase> {
    /**
     * Both lookups use no qualifier or parameters, and a missing binding throws before the use
     * case exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UploadFileUseCase =
        UploadFileUseCase(
            dispatcher = scope.get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
            chatRepository = scope.get(ChatService2::class, null, null),
        )
}
