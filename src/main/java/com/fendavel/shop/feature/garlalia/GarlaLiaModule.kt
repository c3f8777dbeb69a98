/*
 * Sets up the chat feature when the module loads. It adds Koin modules and registers a token
 * factory with the PortalNavigator. It then configures a Stream ChatClient.Builder and builds the
 * client by hand from its parts, with the API key and push provider picked from AppSettings build
 * flags. The builder's values feed a ChatClientConfig, the logger setup, a default notification
 * handler when none is set, and a ChatModule; its components, together with builder fields, go
 * into the ChatClient constructor. Along the way it writes process-wide state: StreamLog's
 * validator and logger, ToggleService.instance and, last, ChatClient.current.
 */
package com.fendavel.shop.feature.garlalia

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.settings.AppSettings
import app.garlalia.token.ChatTokenSource
import selrirex.orderDataModule
import app.guest.nav.DefaultFactory
import driverchatnotification.GarlaLiaNotificationHandler
import driverchatnotification.PushNotificationFilter
import io.getstream.chat.android.client.AppSettingManager
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatClientConfig
import io.getstream.chat.android.client.ChatLoggerConfigImpl
import io.getstream.chat.android.client.ChatModule
import io.getstream.chat.android.client.ClientStateImpl
import io.getstream.chat.android.client.NetworkStateProvider
import io.getstream.chat.android.client.NoOpRepositoryFactory
import io.getstream.chat.android.client.RepositoryFactory
import io.getstream.chat.android.client.StreamLoggerHandler
import io.getstream.chat.android.client.ToggleService
import io.getstream.chat.android.client.UserStateService
import io.getstream.chat.android.client.notifications.handler.ChatNotificationHandler
import io.getstream.chat.android.client.notifications.handler.DefaultNotificationPermissionHandler
import io.getstream.chat.android.client.notifications.handler.DefaultUserIconBuilder
import io.getstream.chat.android.client.notifications.handler.FirebasePushDeviceGenerator
import io.getstream.chat.android.client.notifications.handler.MessagingStyleNotificationHandler
import io.getstream.chat.android.client.notifications.handler.NewMessageIntentFactory
import io.getstream.chat.android.client.notifications.handler.NotificationChannelFactory
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.notifications.handler.NotificationPermissionHandler
import io.getstream.chat.android.client.notifications.handler.UserIconBuilder
import io.getstream.chat.android.offline.plugin.factory.Config
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.log.AndroidStreamLogger
import io.getstream.log.CompositeStreamLogger
import io.getstream.log.SilentStreamLogger
import io.getstream.log.StreamLog
import io.getstream.log.StreamLogLevelValidator
import io.getstream.log.StreamLogger
import io.getstream.chat.android.common.notifications.StreamCoilUserIconBuilder
import kotlin.reflect.full.primaryConstructor
import portal.Module
import portal.PortalNavigator
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules

class GarlaLiaModule : Module {
    override fun load(application: Application) {
        // The base load runs before the Koin modules are added and before any get lookups below.
        super.load(application)
        loadKoinModules(orderDataModule)
        get<PortalNavigator>().register(ChatTokenSource::class, DefaultFactory())

        // Built with the application context and added to builder.pluginFactories below; if it is
        // a RepositoryFactory.Provider, it can also be chosen as the repository factory provider.
        val offlinePluginFactory = StreamOfflinePluginFactory(Config(true, true, true, 3, 16), application.applicationContext)
        // Staging is tested first: a staging build gets the dev key even if isProdBuild() is true,
        // a non-staging prod build gets the prod key, and any other build gets the dev key.
        val apiKey = if (AppSettings.isStagingBuild || !AppSettings.isProdBuild()) {
            "YOUR_STREAM_DEV_API_KEY"
        } else {
            "YOUR_STREAM_PROD_API_KEY"
        }
        // Here prod is tested first, so a build flagged as both prod and staging gets the prod
        // provider; the staging and fallback branches give the same name.
        val pushProviderName = when {
            AppSettings.isProdBuild() -> "buyerapp-pushnotif-fcm-prod"
            AppSettings.isStagingBuild -> "buyerapp-pushnotif-fcm-dev"
            else -> "buyerapp-pushnotif-fcm-dev"
        }
        // One Firebase device generator is tied to the chosen provider name, and
        // PushNotificationFilter is passed as the filter.
        val notificationConfig = NotificationConfig(true, listOf(FirebasePushDeviceGenerator(pushProviderName)), PushNotificationFilter, 40)
        val builder = ChatClient.Builder(application.applicationContext, apiKey)
        // The handler comes from Koin and is set on the builder, so the fallback branch further
        // down runs only if builder.notificationsHandler reads back as null.
        val notificationsHandler: NotificationHandler = get<GarlaLiaNotificationHandler>()
        builder.notificationConfig = notificationConfig
        builder.notificationsHandler = notificationsHandler
        builder.pluginFactories.add(offlinePluginFactory)
        // The same level is read again by ChatLoggerConfigImpl and by the StreamLog check below.
        builder.logLevel = 5
        // Fails before any global state below is touched when builder.apiKey is empty.
        if (builder.apiKey.isEmpty()) {
            throw IllegalStateException("apiKey is not defined in " + ChatClient.Builder::class.java.simpleName)
        }
        // ChatClient.current is set at the end of this method. A non-null value means an earlier load; it is
        // logged and then overwritten.
        if (ChatClient.current != null) {
            Log.e(
                "Chat",
                "[ERROR] You have just re-initialized ChatClient, old configuration has been overridden [ERROR]"
            )
        }

        // Plain schemes are only used against a local server
        val isLocalhost = builder.baseUrl.contains("localhost")
        val httpScheme = if (isLocalhost) "http" else "https"
        val wsScheme = if (isLocalhost) "ws" else "wss"
        // The process-wide lifecycle, not an activity's, is handed to ChatModule.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val clientConfig = ChatClientConfig(
            builder.apiKey,
            "$httpScheme://${builder.baseUrl}/",
            "$httpScheme://${builder.cdnUrl}/",
            "$wsScheme://${builder.baseUrl}/",
            builder.warmUp,
            ChatLoggerConfigImpl(builder.logLevel),
            builder.distinctApiCalls,
            builder.notificationConfig
        )

        // The logger is replaced only while StreamLog.internalLogger is still a SilentStreamLogger and the level differs from
        // 5.
        if (StreamLog.internalLogger is SilentStreamLogger) {
            val logLevel = builder.logLevel
            if (logLevel != 5) {
                // The validator is set before the composite Android and handler logger replaces
                // the silent one.
                StreamLog.validator = StreamLogLevelValidator(logLevel)
                StreamLog.internalLogger = CompositeStreamLogger(arrayOf<StreamLogger>(AndroidStreamLogger(), StreamLoggerHandler()))
            }
        }
        // Created only on the first load in a process; later loads keep the existing instance and
        // its private toggle_storage preferences.
        if (ToggleService.instance == null) {
            val toggleContext = builder.appContext
            val sharedPreferences = toggleContext.getSharedPreferences("toggle_storage", Context.MODE_PRIVATE)
            ToggleService.instance = ToggleService(sharedPreferences)
        }

        val userStateService = UserStateService()
        val clientState = ClientStateImpl(userStateService)
        val appContext = builder.appContext
        var notifications: NotificationHandler? = builder.notificationsHandler
        // The fallback notifications object is built only when builder.notificationsHandler is null.
        if (notifications == null) {
            val config = builder.notificationConfig
            val iconContext = appContext.applicationContext
            // Falls back to the default icon builder when the optional one cannot be created
            val userIconBuilder = runCatching {
                // Built through its Kotlin primary constructor with one context argument. Any
                // throw, including casting null when there is no primary constructor, yields the
                // default, which is constructed eagerly as the getOrDefault argument either way.
                StreamCoilUserIconBuilder::class.primaryConstructor?.call(iconContext) as UserIconBuilder
            }.getOrDefault(DefaultUserIconBuilder(iconContext))
            val permissionContext = appContext.applicationContext
            // Falls back to the default permission handler when the optional one cannot be created
            val permissionHandler = runCatching {
                // The class is looked up by name, so an absent class throws ClassNotFoundException
                // inside runCatching and the default handler is used.
                Class.forName("io.getstream.chat.android.common.notifications.permissions.SnackbarNotificationPermissionHandler")
                    .kotlin.primaryConstructor?.call(permissionContext) as NotificationPermissionHandler
            }.getOrDefault(DefaultNotificationPermissionHandler(permissionContext))
            val showNotifications = config.showNotifications
            val secondaryDelegate = NotificationChannelFactory(appContext)
            val primaryDelegate = NewMessageIntentFactory(appContext)
            // On API 23 and up, the messaging-style handler takes the icon builder and the
            // permission handler; older versions get ChatNotificationHandler with only the two
            // factories and the show flag.
            notifications = if (Build.VERSION.SDK_INT >= 23) {
                MessagingStyleNotificationHandler(appContext, primaryDelegate, secondaryDelegate, userIconBuilder, permissionHandler, showNotifications)
            } else {
                ChatNotificationHandler(appContext, primaryDelegate, secondaryDelegate, showNotifications)
            }
        }

        val tokenSource = builder.tokenManager
        // userStateService and clientState go into ChatModule here and into ChatClient below, so
        // both hold the same instances.
        val chatModule: ChatModule = ChatModule(appContext, userStateService, clientState, clientConfig, notifications, tokenSource, lifecycle)
        val apiWrapper = AppSettingManager(chatModule.api())
        val chatApi = chatModule.api()
        val chatSocket = chatModule.socket()
        val notificationsService = chatModule.notifications()
        // tokenSource above and clientTokenSource both read builder.tokenManager; the first goes
        // to ChatModule and this one to ChatClient.
        val clientTokenSource = builder.tokenManager
        val userScope = chatModule.userScope
        // A fresh network monitor on the builder's context is created here rather than taken from
        // chatModule.
        val networkMonitor = NetworkStateProvider(builder.appContext)
        val clientScope = chatModule.clientScope
        val uploader = builder.fileUploader
        val credentialStorage = chatModule.userCredentialStorage()
        val retryPolicy = chatModule.retryPolicy()
        val pluginFactories = builder.pluginFactories
        // The first factory that is a RepositoryFactory.Provider wins. Otherwise the no-op provider is
        // used.
        val repositoryFactoryProvider = pluginFactories.filterIsInstance<RepositoryFactory.Provider>().firstOrNull()
            ?: NoOpRepositoryFactory.Provider
        // The audio player and client debugger come from chatModule and are the last components
        // gathered before the client is built.
        val audioComponent = chatModule.audioPlayer()
        val settingsComponent = chatModule.clientDebugger()
        // This is assigned last, so a throw earlier in load leaves any previous ChatClient.current in place.
        ChatClient.current = ChatClient(
            clientConfig,
            chatApi,
            chatSocket,
            notificationsService,
            clientTokenSource,
            userScope,
            networkMonitor,
            clientScope,
            userStateService,
            clientState,
            uploader,
            apiWrapper,
            credentialStorage,
            pluginFactories,
            audioComponent,
            settingsComponent,
            retryPolicy,
            repositoryFactoryProvider
        )
    }
}
