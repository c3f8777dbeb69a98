package app.chat.di

import app.cache.ChatService2
import app.chat.usecase.ChatRepositoryBox
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a ChatRepositoryBox; the cast throws unless scope.get returns a ChatService2.
 */
object CacheDataSourceFactory : Function2<Scope, ParametersHolder, ChatRepositoryBox> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepositoryBox =
        ChatRepositoryBox(chatRepository = scope.get(ChatService2::class, null, null))
}
