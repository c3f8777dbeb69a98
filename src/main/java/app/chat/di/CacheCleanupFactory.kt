package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.ChatRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ChatRepositoryHolder; the cast throws unless scope.get returns a ChatService2.
 */
object CacheCleanupFactory : Function2<Scope, ParametersHolder, ChatRepositoryHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepositoryHolder =
        ChatRepositoryHolder(chatRepository = scope.get(ChatService2::class, null, null))
}
