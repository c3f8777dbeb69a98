package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.ChatRepositoryGateway
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as h

/**
 * Builds a ChatRepositoryGateway; the cast throws unless scope.get returns a ChatService2.
 */
object CacheSyncFactory : Function2<h, a_2, ChatRepositoryGateway> {
    override fun invoke(scope: h, params: a_2): ChatRepositoryGateway =
        ChatRepositoryGateway(chatRepository = scope.get<Any>(ChatService2::class, null, null) as ChatService2)
}
