/*
 * Registers the chat feature's Koin definitions: one shared ChatService built on its own Retrofit,
 * one shared ChatRepository, and many classes created anew on each lookup. Each factory resolves
 * its constructor arguments through get() by the parameter types it needs. Classes that run
 * coroutines also receive the dispatcher from BaseDispatchers. Where a definition names an object
 * such as CacheSyncFactory instead of a lambda, the construction happens inside that object.
 */
package app.chat.di

import com.fendavel.shop.data.chat.network.service.ChatService
import app.dispatchers.BaseDispatchers
import org.koin.dsl.module
import app.prefs.AppPreferences
import app.cache.ChatService2 as ChatRepository
import retrofit2.Retrofit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import com.google.gson.Gson
import http.apiBaseUrl
import org.koin.core.qualifier.named
import retrofit2.converter.gson.GsonConverterFactory
import session.UserSession
import app.chat.usecase.ChatCommentUseCase
import app.chat.usecase.IsAllRoomResolvedUseCase as ChatRepositoryAccessor
import app.chat.usecase.ChatRepositoryAdapter
import app.chat.usecase.MarkInvoiceAsClosedUseCase as ChatRepositoryAgent
import app.chat.usecase.ChatRepositoryBox
import app.chat.usecase.ListenCsatUseCase as ChatRepositoryBridge
import usecase.ChatRepositoryCaller
import usecase.ChatRepositoryClient
import usecase.ChatRepositoryConsumer
import app.chat.usecase.ListenToMessageReceivedUseCase as ChatRepositoryDelegate
import app.chat.usecase.ListenToChangeLastReadUseCase as ChatRepositoryFacade
import app.chat.usecase.ChatRepositoryGateway
import app.chat.usecase.ListenToMemberAssignedUseCase as ChatRepositoryHandle
import app.chat.usecase.ChatRepositoryHolder
import app.chat.usecase.ListenToRoomNameUseCase as ChatRepositoryLink
import usecase.ChatRepositoryObserver
import app.chat.usecase.ListenToUserTypingUseCase as ChatRepositoryPort
import app.chat.usecase.ListenToChangeLastDeliveredUseCase as ChatRepositoryProxy
import app.chat.usecase.MarkRoomAsReadUseCase as ChatRepositoryReference
import app.chat.usecase.ChatRepositoryWrapper
import app.chat.usecase.ChatRepositoryWrapper2
import app.chat.usecase.ChatSubscriber
import app.chat.usecase.ChatSupport
import app.chat.usecase.FetchAndRegisterChatMessageListUseCase
import app.chat.usecase.FetchChatHistoryUseCase
import app.chat.usecase.GetCsatUseCase
import app.chat.usecase.GetUnreadChatCountUseCase
import app.chat.usecase.InitiateNewChatUseCase
import app.chat.usecase.SendAutoMessageUseCase
import app.chat.usecase.SendCommentUseCase
import app.chat.usecase.SubmitCsatUseCase
import app.chat.usecase.UploadFileUseCase

object ChatModule { val chatModule = module {

    // ChatService from Retrofit. The chat module starts the chat SDK while the application is
    // being created, before a stand-in may be named by shop.api.url (http.apiBaseUrl), and its
    // calls reach the chat provider's own host (initiate_chat): so this Retrofit is the chat's
    // own, and where shop.api.url names a stand-in at the time of a call, the call goes there.
    single {
        // The derived client keeps the base OkHttpClient's settings and adds one application
        // interceptor, so only requests made through this ChatService are rewritten.
        val client = get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            val standIn = System.getProperty("shop.api.url")?.toHttpUrlOrNull()
            val url = chain.request().url
            // When the property is set, only the scheme, host and port are replaced, while the
            // path and query stay the same. For example, an https call on port 443, with the
            // property set to http on host h and port 8080, goes out as http to h:8080 with its
            // original path.
            chain.proceed(if (standIn == null) chain.request() else chain.request().newBuilder()
                .url(url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build()).build())
        }.build()
        // Koin builds this single on first lookup, so apiBaseUrl is read only once, at that
        // moment; later address changes are handled by the interceptor. The Gson instance must be
        // registered under the qualifier GsonWithSnakeCase, or resolution fails.
        Retrofit.Builder().baseUrl(apiBaseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(named("GsonWithSnakeCase"))))
            .build().create(ChatService::class.java)
    }

    // Because this is a single, every get<ChatRepository>() in this module returns this same
    // instance.
    single<ChatRepository>(definition = ChatRepositoryFactory2)

    factory { ChatRepositoryHolder(get()) }

    factory { FetchChatHistoryUseCase(get<BaseDispatchers>().dispatcher(), get(), get()) }

    factory { ChatSubscriber(get<BaseDispatchers>().dispatcher(), get(), get()) }

    factory { FetchAndRegisterChatMessageListUseCase(get<BaseDispatchers>().dispatcher(), get(), get(), get()) }

    factory { ChatRepositoryWrapper2(get()) }

    factory { ChatRepositoryAdapter(get()) }

    factory { ChatCommentUseCase(get()) }

    factory { ChatRepositoryClient(get()) }

    factory { GetUnreadChatCountUseCase(get<BaseDispatchers>().dispatcher(), get()) }

    factory { ChatRepositoryConsumer(get()) }

    factory { InitiateNewChatUseCase(get<BaseDispatchers>().dispatcher(), get(), get()) }

    factory { ChatRepositoryAccessor(get()) }

    factory { ChatRepositoryBridge(get()) }

    factory { ChatRepositoryProxy(get()) }

    factory { ChatRepositoryFacade(get()) }

    factory { ChatRepositoryHandle(get()) }

    factory { ChatRepositoryDelegate(get()) }

    factory { ChatRepositoryLink(get()) }

    factory { ChatRepositoryPort(get()) }

    factory { ChatRepositoryAgent(get()) }

    factory { ChatRepositoryReference(get()) }

    factory { ChatRepositoryCaller(get()) }

    // The explicit type argument keeps this lookup on the ChatRepository single.
    factory { ChatSupport(get<ChatRepository>()) }

    factory { SendCommentUseCase(get<BaseDispatchers>().dispatcher(), get()) }

    factory { ChatRepositoryWrapper(get()) }

    factory<ChatRepositoryBox>(definition = CacheDataSourceFactory)

    factory<ChatRepositoryGateway>(definition = CacheSyncFactory)

    factory<UploadFileUseCase>(definition = ConfigCacheFactory)

    factory<SubmitCsatUseCase>(definition = ConfigSyncFactory)

    factory<ChatRepositoryObserver>(definition = CacheCleanupFactory)

    factory<GetCsatUseCase>(definition = ConfigFactory)

    // The types are spelled out so each argument resolves to its own definition. The
    // ChatCommentUseCase and ChatRepositoryWrapper2 passed here are fresh instances, while the
    // repository is the shared one.
    factory {
        SendAutoMessageUseCase(
            get<BaseDispatchers>().dispatcher(),
            get<ChatRepository>(),
            get<ChatCommentUseCase>(),
            get<ChatRepositoryWrapper2>(),
            get<AppPreferences>(),
            get<UserSession>()
        )
    }

}
}
