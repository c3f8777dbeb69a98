package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.UploadFileUseCase
import app.dispatchers.BaseDispatchers
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

object ConfigCacheFactory : Function2<h, a_2, UploadFileUseCase> {
    override fun invoke(scope: h, params: a_2): UploadFileUseCase =
        UploadFileUseCase(
            dispatcher = (scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(),
            repository = scope.a(null, ChatService2::class, null) as ChatService2,
        )
}
