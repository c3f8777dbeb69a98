package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.ChatRepositoryGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ChatRepositoryGateway; the cast throws unless scope.get returns a ChatService2.
 */
object CacheSyncFactory : Function2<Scope, ParametersHolder, ChatRepositoryGateway> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepositoryGateway =
        ChatRepositoryGateway(chatRepository = scope.get(ChatService2::class, null, null))
}
