package app.chat.di

import app.prefs.AppPreferences
import chat.repository.ChatRepositoryImpl
import com.fendavel.shop.data.chat.network.service.ChatService
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatRepositoryFactory2 : Function2<Scope, ParametersHolder, ChatRepositoryImpl> {
    /**
     * All three dependencies are cast to their types, so a value of the wrong type throws
     * before ChatRepositoryImpl exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepositoryImpl =
        ChatRepositoryImpl(
            chatService = scope.get(ChatService::class, null, null),
            preference = scope.get(AppPreferences::class, null, null),
            gson = scope.get(Gson::class, null, null),
        )
}
