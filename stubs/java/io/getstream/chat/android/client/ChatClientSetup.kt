/*
 * Stand-in for the set-up parts of the GetStream chat client v5 (io.getstream:stream-chat-android-client),
 * which the registry does not serve: what ChatClient.Builder's settings are turned into before the
 * client is made (its config, the module that holds its api, socket and scopes, the plugins). Only
 * the members the app's chat module calls; the client itself keeps users, devices and messages in
 * memory (ChatClient.kt).
 */
package io.getstream.chat.android.client

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ChatClientConfig(
    val apiKey: String,
    val httpUrl: String,
    val cdnHttpUrl: String,
    val wssUrl: String,
    val warmUp: Boolean,
    val loggerConfig: ChatLoggerConfigImpl,
    val distinctApiCalls: Boolean,
    val notificationConfig: NotificationConfig,
)

/** The level below which the client logs nothing. */
class ChatLoggerConfigImpl(val level: Int)

/** The calls the client makes to the chat server. */
class ChatApi {
    internal lateinit var client: ChatClient

    fun registerDevice(device: Device): ChatClient.Call<Unit> = client.addDevice(device)
}

class ChatSocket
class ChatNotifications(val handler: NotificationHandler, val config: NotificationConfig)
class TokenManager
class FileUploader
class UserCredentialStorage
class RetryPolicy
class AudioPlayer
class ChatClientDebugger
interface PluginFactory

/** Whether the connected user is set, kept for the client's state. */
class UserStateService

class ClientStateImpl(val userStateService: UserStateService)

/** The app's settings from the chat server, fetched through the api. */
class AppSettingManager(val api: ChatApi)

/** Whether the device is online. */
class NetworkStateProvider(context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected ?: true
}

/** Switches of the SDK's features, kept in the app's "toggle_storage" preferences. */
class ToggleService(private val sharedPreferences: SharedPreferences) {
    fun isEnabled(toggle: String): Boolean = sharedPreferences.getBoolean(toggle, false)

    companion object {
        @JvmStatic
        var instance: ToggleService? = null
    }
}

/** Where the client keeps what it has fetched; the offline plugin provides one. */
interface RepositoryFactory {
    interface Provider
}

object NoOpRepositoryFactory : RepositoryFactory {
    object Provider : RepositoryFactory.Provider
}

/** The parts the client is made of, each made once on first use. */
class ChatModule(
    val appContext: Context,
    val userStateService: UserStateService,
    val clientState: ClientStateImpl,
    val config: ChatClientConfig,
    private val notificationsHandler: NotificationHandler,
    val tokenManager: TokenManager,
    val lifecycle: Lifecycle,
) {
    private val api by lazy { ChatApi() }
    private val socket by lazy { ChatSocket() }
    private val notifications by lazy { ChatNotifications(notificationsHandler, config.notificationConfig) }
    private val userCredentialStorage by lazy { UserCredentialStorage() }
    private val retryPolicy by lazy { RetryPolicy() }
    private val audioPlayer by lazy { AudioPlayer() }
    private val clientDebugger by lazy { ChatClientDebugger() }
    val userScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val clientScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun api(): ChatApi = api
    fun socket(): ChatSocket = socket
    fun notifications(): ChatNotifications = notifications
    fun userCredentialStorage(): UserCredentialStorage = userCredentialStorage
    fun retryPolicy(): RetryPolicy = retryPolicy
    fun audioPlayer(): AudioPlayer = audioPlayer
    fun clientDebugger(): ChatClientDebugger = clientDebugger
}

/** Receives the client's log lines, for an app that keeps them. */
interface ChatLoggerHandler {
    fun log(priority: Int, tag: String, message: String)
}

/** Hands the client's log on to [handler], when the app set one. */
class StreamLoggerHandler(private val handler: ChatLoggerHandler? = null) : io.getstream.log.StreamLogger {
    override fun log(priority: Int, tag: String, message: String) {
        handler?.log(priority, tag, message)
    }
}
