/*
 * Stand-in for the GetStream chat client v5 (io.getstream:stream-chat-android-client), which the
 * registry does not serve. It works in memory, in this process: a user connects with a token,
 * channels are created on first use, and messages sent to a channel are kept there in order with
 * an id and a time. Only the members the app calls, plus the channel/message calls its chat uses.
 */
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.models.ConnectionData
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ChatClient private constructor() {

    /** The client the app's chat module builds (see Builder): its settings, and the api it registers devices through. */
    constructor(
        config: ChatClientConfig,
        api: ChatApi,
        socket: ChatSocket,
        notifications: ChatNotifications,
        tokenManager: TokenManager,
        userScope: CoroutineScope,
        networkStateProvider: NetworkStateProvider,
        clientScope: CoroutineScope,
        userStateService: UserStateService,
        clientState: ClientStateImpl,
        fileUploader: FileUploader?,
        appSettingsManager: AppSettingManager,
        userCredentialStorage: UserCredentialStorage,
        pluginFactories: List<PluginFactory>,
        audioPlayer: AudioPlayer,
        clientDebugger: ChatClientDebugger,
        retryPolicy: RetryPolicy,
        repositoryFactoryProvider: RepositoryFactory.Provider,
    ) : this() {
        this.config = config
        this.api = api
        api.client = this
        this.pluginFactories = pluginFactories
    }

    var config: ChatClientConfig? = null
        private set
    var pluginFactories: List<PluginFactory> = emptyList()
        private set

    /** The calls to the chat server: device registration. */
    var api: ChatApi = ChatApi().also { it.client = this }
        private set

    /** Settings gathered before the client is built; build() makes it the app's client. */
    class Builder(val appContext: Context, val apiKey: String) {
        val pluginFactories = mutableListOf<PluginFactory>()
        var baseUrl = "chat.stream-io-api.com"
        var cdnUrl = baseUrl
        var logLevel = 0
        var warmUp = true
        var notificationsHandler: NotificationHandler? = null
        var notificationConfig = NotificationConfig()
        var tokenManager = TokenManager()
        var fileUploader: FileUploader? = null
        var distinctApiCalls = true
    }

    /** The outcome of a call: a value, or an error with a message. */
    class Result<T> private constructor(private val value: T?, private val err: ChatError?) {
        fun isSuccess(): Boolean = err == null
        fun isError(): Boolean = err != null
        fun data(): T = value ?: throw IllegalStateException("Result has no data: ${err?.message}")
        fun error(): ChatError = err ?: throw IllegalStateException("Result has no error")

        companion object {
            fun <T> success(value: T) = Result(value, null)
            fun <T> failure(message: String) = Result<T>(null, ChatError(message))
        }
    }

    class ChatError(val message: String)

    /** A deferred call: run it now with execute() or await(), or hand it a callback with enqueue(). */
    class Call<T>(private val block: () -> Result<T>) {
        fun execute(): Result<T> = block()
        suspend fun await(): Result<T> = block()
        fun enqueue(callback: (Result<T>) -> Unit = {}) = callback(block())
        fun enqueue(callback: Callback<T>) = callback.onResult(block())

        fun interface Callback<T> {
            fun onResult(result: Result<T>)
        }
    }

    class FileUploadConfig(
        val allowedFileExtensions: List<String> = emptyList(),
        val allowedMimeTypes: List<String> = emptyList(),
        val blockedFileExtensions: List<String> = emptyList(),
        val blockedMimeTypes: List<String> = emptyList(),
    )

    class App(
        val fileUploadConfig: FileUploadConfig = FileUploadConfig(),
        val imageUploadConfig: FileUploadConfig = FileUploadConfig(),
    )

    class AppSettings(val app: App = App())

    private var user: User? = null
    private var token: String? = null
    private val devices = CopyOnWriteArrayList<Device>()
    private val channels = ConcurrentHashMap<String, CopyOnWriteArrayList<Message>>()

    fun currentUser(): User? = user

    fun connectUser(user: User, token: String): Call<ConnectionData> = Call {
        when {
            user.id.isEmpty() -> Result.failure("User id is empty")
            token.isEmpty() -> Result.failure("Token is empty")
            this.user != null && this.user?.id != user.id -> Result.failure("Another user is connected; log out first")
            else -> {
                this.user = user
                this.token = token
                Result.success(ConnectionData(user, UUID.randomUUID().toString()))
            }
        }
    }

    fun logout() {
        user = null
        token = null
        devices.clear()
    }

    fun getAppSettings(): AppSettings = AppSettings()

    fun addDevice(device: Device): Call<Unit> = Call {
        if (user == null) Result.failure("No user is connected")
        else {
            devices.removeAll { it.token == device.token }
            devices.add(device)
            Result.success(Unit)
        }
    }

    fun getDevices(): Call<List<Device>> = Call { Result.success(devices.toList()) }

    /** Sends a message to the channel "type:id" as the connected user. */
    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = Call {
        val me = user
        if (me == null) Result.failure("No user is connected")
        else {
            val cid = "$channelType:$channelId"
            val now = Date()
            val sent = message.copy(
                id = message.id.ifEmpty { UUID.randomUUID().toString() },
                cid = cid,
                user = me,
                createdAt = now,
                createdLocallyAt = message.createdLocallyAt ?: now,
            )
            channels.getOrPut(cid) { CopyOnWriteArrayList() }.add(sent)
            channelMessages(cid).value = channels[cid]!!.toList()
            Result.success(sent)
        }
    }

    private val watched = ConcurrentHashMap<String, MutableStateFlow<List<Message>>>()

    /** The messages of a channel "type:id" as they change, oldest first. */
    fun channelMessages(cid: String): MutableStateFlow<List<Message>> =
        watched.getOrPut(cid) { MutableStateFlow(channels[cid]?.toList().orEmpty()) }

    /** The messages of a channel "type:id", oldest first. */
    fun getMessages(cid: String): Call<List<Message>> = Call {
        Result.success(channels[cid]?.toList().orEmpty())
    }

    fun getMessage(messageId: String): Call<Message> = Call {
        channels.values.asSequence().flatten().firstOrNull { it.id == messageId }
            ?.let { Result.success(it) } ?: Result.failure("Message $messageId not found")
    }

    companion object {
        /** The client built last by a Builder's settings; null before. */
        @JvmStatic
        var current: ChatClient? = null

        private val fallback by lazy { ChatClient() }

        @JvmStatic
        fun instance(): ChatClient = current ?: fallback
    }
}
