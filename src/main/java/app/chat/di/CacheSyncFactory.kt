package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.ChatRepositoryGateway
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

/**
 * Builds a ChatRepositoryGateway; the cast throws unless scope.a returns a ChatService2.
 */
object CacheSyncFactory : Function2<h, a_2, ChatRepositoryGateway> {
    override fun invoke(scope: h, params: a_2): ChatRepositoryGateway =
        ChatRepositoryGateway(repository = scope.a(null, ChatService2::class, null) as ChatService2)
}
