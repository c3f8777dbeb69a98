package com.fendavel.shop.feature.garlalia

import a0.k_2
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.settings.AppSettings
import app.garlalia.token.ChatTokenSource
import selrirex.OrderDataModule
import app.guest.nav.DefaultFactory
import driverchatnotification.GarlaLiaNotificationHandler
import driverchatnotification.PushNotificationFilter
import g20.b_2
import io.getstream.chat.android.common.notifications.StreamCoilUserIconBuilder
import kotlin.reflect.full.primaryConstructor
import portal.Module
import portal.PortalNavigator
import org.koin.core.component.get
import r70.e_2
import t20.q_2

class GarlaLiaModule : Module {
    override fun load(application: Application) {
        super.load(application)
        k_2.r(OrderDataModule.module)
        get<PortalNavigator>().register(ChatTokenSource::class, DefaultFactory())

        val offlinePluginFactory = j60.b_2(i60.a_2(true, true, true, 3, 16), application.applicationContext)
        // The dev key is used unless the build is production and not staging.
        val apiKey = if (AppSettings.isStaging() || !AppSettings.isProduction()) {
            "YOUR_STREAM_DEV_API_KEY"
        } else {
            "YOUR_STREAM_PROD_API_KEY"
        }
        // Production is checked first. Every non-production build uses the dev provider.
        val pushProviderName = when {
            AppSettings.isProduction() -> "buyerapp-pushnotif-fcm-prod"
            AppSettings.isStaging() -> "buyerapp-pushnotif-fcm-dev"
            else -> "buyerapp-pushnotif-fcm-dev"
        }
        val notificationConfig = j30.j_2(true, listOf(l70.c_2(pushProviderName)), PushNotificationFilter, 40)
        val builder = b_2.a_2(application.applicationContext, apiKey)
        val notificationsHandler: j30.k_2 = get<GarlaLiaNotificationHandler>()
        builder.i = notificationConfig
        builder.h = notificationsHandler
        builder.a.add(offlinePluginFactory)
        builder.f = 5
        // Fails before any global state below is touched when builder.b is empty.
        if (builder.b.isEmpty()) {
            throw IllegalStateException("apiKey is not defined in " + b_2.a_2::class.java.simpleName)
        }
        // b_2.I is set at the end of this method. A non-null value means an earlier load; it is
        // logged and then overwritten.
        if (b_2.I != null) {
            Log.e(
                "Chat",
                "[ERROR] You have just re-initialized ChatClient, old configuration has been overridden [ERROR]"
            )
        }

        // Plain schemes are only used against a local server
        val isLocalhost = builder.d.contains("localhost")
        val httpScheme = if (isLocalhost) "http" else "https"
        val wsScheme = if (isLocalhost) "ws" else "wss"
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val clientConfig = h20.d_2(
            builder.b,
            "$httpScheme://${builder.d}/",
            "$httpScheme://${builder.e}/",
            "$wsScheme://${builder.d}/",
            builder.g,
            g30.b_2(builder.f),
            builder.l,
            builder.i
        )

        // The logger is replaced only while e_2.a is still an r70.d_2 and the level differs from
        // 5.
        if (e_2.a is r70.d_2) {
            val logLevel = builder.f
            if (logLevel != 5) {
                e_2.b = g30.c_2(logLevel)
                e_2.a = r70.a_2(arrayOf<r70.f_2>(s70.a_2(), g30.d_2()))
            }
        }
        // Created once per process from the private "toggle_storage" preferences. Later loads
        // reuse it.
        if (m40.a_2.b == null) {
            val toggleContext = builder.c
            val sharedPreferences = toggleContext.getSharedPreferences("toggle_storage", Context.MODE_PRIVATE)
            m40.a_2.b = m40.a_2(sharedPreferences)
        }

        val userStateService = z30.b_2()
        val clientState = z30.d_2(userStateService)
        val appContext = builder.c
        var notifications: j30.k_2? = builder.h
        // The fallback notifications object is built only when builder.h is null.
        if (notifications == null) {
            val config = builder.i
            val iconContext = appContext.applicationContext
            // Falls back to the default icon builder when the optional one cannot be created
            val userIconBuilder = runCatching {
                StreamCoilUserIconBuilder::class.primaryConstructor?.call(iconContext) as j30.p_2
            }.getOrDefault(j30.c_2(iconContext))
            val permissionContext = appContext.applicationContext
            // Falls back to the default permission handler when the optional one cannot be created
            val permissionHandler = runCatching {
                Class.forName("io.getstream.chat.android.common.notifications.permissions.SnackbarNotificationPermissionHandler")
                    .kotlin.primaryConstructor?.call(permissionContext) as l30.c_2
            }.getOrDefault(l30.b_2(permissionContext))
            val showNotifications = config.f
            val secondaryDelegate = j30.m_2(appContext)
            val primaryDelegate = j30.l_2(appContext)
            // Build.VERSION.SDK_INT 23 and above gets the variant that takes the icon builder and
            // permission handler.
            notifications = if (Build.VERSION.SDK_INT >= 23) {
                j30.f_2(appContext, primaryDelegate, secondaryDelegate, userIconBuilder, permissionHandler, showNotifications)
            } else {
                j30.b_2(appContext, primaryDelegate, secondaryDelegate, showNotifications)
            }
        }

        val tokenSource = builder.j
        val chatModule: t20.p_2 = q_2(appContext, userStateService, clientState, clientConfig, notifications, tokenSource, lifecycle)
        val apiWrapper = c30.b_2(chatModule.m.value)
        val chatApi = chatModule.m.value
        val chatSocket = chatModule.n.value
        val notificationsService = chatModule.l.value
        val clientTokenSource = builder.j
        val userScope = chatModule.s
        val networkMonitor = j40.a_2(builder.c)
        val clientScope = chatModule.t
        val uploader = builder.k
        val credentialStorage = chatModule.o.value
        val retryPolicy = chatModule.q.value
        val pluginFactories = builder.a
        // The first factory of type r30.a_2.a_3 wins. Otherwise the fallback from s30.c_2.a_2 is
        // used.
        val repositoryFactoryProvider = pluginFactories.filterIsInstance<r30.a_2.a_3>().firstOrNull()
            ?: s30.c_2.a_2.a
        val audioComponent = chatModule.u.value
        val settingsComponent = chatModule.v.value
        // This is assigned last, so a throw earlier in load leaves any previous b_2.I in place.
        b_2.I = b_2(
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
