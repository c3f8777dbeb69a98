package app.chat.di

import app.prefs.AppPreferences
import chat.repository.ChatRepositoryImpl
import com.fendavel.shop.data.chat.network.service.ChatService
import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as a_2
import vd0.h

object ChatRepositoryFactory2 : Function2<h, a_2, ChatRepositoryImpl> {
    /**
     * All three dependencies are cast with unchecked `as`, so a value of the wrong type throws
     * before ChatRepositoryImpl exists.
     */
    override fun invoke(scope: h, params: a_2): ChatRepositoryImpl =
        ChatRepositoryImpl(
            service = scope.a(null, ChatService::class, null) as ChatService,
            preferences = scope.a(null, AppPreferences::class, null) as AppPreferences,
            gson = scope.a(null, Gson::class, null) as Gson,
        )
}
