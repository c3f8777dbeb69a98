package app.chat.di

import app.prefs.AppPreferences
import chat.repository.ChatRepositoryImpl
import com.fendavel.shop.data.chat.network.service.ChatService
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as h

object ChatRepositoryFactory2 : Function2<h, a_2, ChatRepositoryImpl> {
    /**
     * All three dependencies are cast with unchecked `as`, so a value of the wrong type throws
     * before ChatRepositoryImpl exists.
     */
    override fun invoke(scope: h, params: a_2): ChatRepositoryImpl =
        ChatRepositoryImpl(
            chatService = scope.get<Any>(ChatService::class, null, null) as ChatService,
            preference = scope.get<Any>(AppPreferences::class, null, null) as AppPreferences,
            gson = scope.get<Any>(Gson::class, null, null) as Gson,
        )
}
