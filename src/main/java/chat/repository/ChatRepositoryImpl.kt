/*
 * Adapts the Qiscus chat SDK, a REST ChatService and the app preferences to the ChatService2
 * interface. SDK events arrive through EventBus subscriptions, are turned into ChatCommentModel or
 * CSAT payload values, and are pushed to SharedFlows that callers collect. Building, sending,
 * fetching and uploading return RxJava Observables, while the CSAT and initiate calls are suspend
 * functions returning Result. openNotification stores the app id and channel type that
 * initiateRoom copies into its request. fetchMessages opens a room session and close tears it
 * down, and the active room id kept in preferences links history, room fetches and the status
 * queries.
 */
package chat.repository

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.OpenableColumns
import app.network.base.BaseRepository
import app.cache.ChatService2
import app.prefs.AppPreferences
import app.util2.DateFormats
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitRequestModel
import com.fendavel.shop.data.chat.model.ChatCsatSubmitResponse
import com.fendavel.shop.data.chat.model.ChatGetCsatResponse
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import com.fendavel.shop.data.chat.model.FetchChatMessagesModel
import com.fendavel.shop.data.chat.model.InitiateChatRequestModel
import com.fendavel.shop.data.chat.model.InitiateChatResponseModel
import com.fendavel.shop.data.chat.model.UserPropertiesModel
import com.fendavel.shop.data.chat.model.InitiateChatExtra
import com.fendavel.shop.data.chat.model.createChatHistoryModel
import com.fendavel.shop.data.chat.model.hasContent
import com.fendavel.shop.data.chat.model.toChatCommentModel
import com.fendavel.shop.data.chat.network.service.ChatService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.qiscus.sdk.chat.core.data.model.QiscusAccount
import com.qiscus.sdk.chat.core.data.model.QiscusComment
import com.qiscus.sdk.chat.core.data.remote.QiscusApi
import com.qiscus.sdk.chat.core.data.remote.i_2
import com.qiscus.sdk.chat.core.data.remote.j_2
import com.qiscus.sdk.chat.core.data.remote.QiscusPusherApi
import com.qiscus.sdk.chat.core.QiscusActivityCallback
import com.qiscus.sdk.chat.core.QiscusCore
import com.qiscus.sdk.chat.core.data.local.QiscusDataBaseHelper
import com.qiscus.sdk.chat.core.event.QiscusChatRoomEventHandler
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent
import com.qiscus.sdk.chat.core.event.QiscusCommentSentEvent
import com.qiscus.sdk.chat.core.event.QiscusSyncEvent
import com.qiscus.sdk.chat.core.util.QiscusAndroidUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself on EventBus at construction and passes itself as the listener to each
 * QiscusChatRoomEventHandler that fetchMessages creates, so one instance serves both global and
 * per-room events.
 */
class ChatRepositoryImpl(private val chatService: ChatService, private val preference: AppPreferences, private val gson: Gson) :
    ChatService2, BaseRepository(), QiscusChatRoomEventHandler.StateListener {
    /**
     * replay = 1 lets a collector that subscribes late still receive the latest CSAT payload. The
     * extra slot lets tryEmit succeed without suspending until a slow collector leaves the buffer
     * full, at which point the value is dropped.
     */
    private val csatEvents = MutableSharedFlow<ChatCsatPayloadDataModel>(replay = 1, extraBufferCapacity = 1)
    override val csatEventFlow: SharedFlow<ChatCsatPayloadDataModel> = csatEvents.asSharedFlow()

    /**
     * The flows below have no replay, so a value emitted while nobody collects is lost. Each has
     * one buffer slot, so tryEmit returns false instead of suspending once a collector falls
     * behind.
     */
    private val syncEventFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val syncStateFlow: SharedFlow<Long> = syncEventFlow.asSharedFlow()

    private val roomEventFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val roomStateFlow: SharedFlow<Long> = roomEventFlow.asSharedFlow()

    private val historyEvents = MutableSharedFlow<ChatHistoryModel>(extraBufferCapacity = 1)
    override val historyFlow: SharedFlow<ChatHistoryModel> = historyEvents.asSharedFlow()

    private val readReceiptEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val readReceiptFlow: SharedFlow<Long> = readReceiptEvents.asSharedFlow()

    private val deletedRoomEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val deletedRoomFlow: SharedFlow<Long> = deletedRoomEvents.asSharedFlow()

    private val newMessageEvents = MutableSharedFlow<ChatCommentModel>(extraBufferCapacity = 1)
    override val newMessageFlow: SharedFlow<ChatCommentModel> = newMessageEvents.asSharedFlow()

    private val typingEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    private val typingEventFlow: SharedFlow<Long> = typingEvents.asSharedFlow()

    /**
     * Stays empty until openNotification completes its first setup; initiateRoom copies whatever
     * value it holds into each request.
     */
    private var appId = ""
    /**
     * Set by fetchMessages and cleared by close; at most one session is held at a time.
     */
    private var roomSession: QiscusChatRoomEventHandler? = null
    /**
     * Set by fetchMessages, replaced by setRoomActive and convertHistory, and set to null by
     * close.
     */
    private var currentChatRoom: ChatHistoryModel? = null
    /**
     * Sent as channelId by initiateRoom.
     */
    private var chatType: Int = 0

    /**
     * EventBus throws if the same subscriber is registered twice, which is why the later
     * registrations in fetchMessages and close check isRegistered first.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * doOnNext stores each emitted account in QiscusCore as a side effect, so the account is only
     * saved once a caller subscribes.
     */
    override fun getQiscusAccount(identityToken: String): Observable<QiscusAccount> {
        return QiscusApi.INSTANCE.C(identityToken).doOnNext { QiscusCore.setQiscusAccount(it) }
    }

    /**
     * Emits the converted message before parsing any CSAT data, so a bad payload never holds back
     * the message itself.
     */
    @Subscribe
    fun onMessageReceived(event: QiscusCommentReceivedEvent) {
        var c = event.qiscusComment
        try {
            val commentModel = c.toChatCommentModel(null)
            // A resolved message for the stored active room clears that id, so isAllRoomResolved
            // reports true afterwards.
            @Suppress("KotlinConstantConditions")
            if (commentModel.isResolved && preference.getActiveChatRoomId() == commentModel.roomId)
                preference.removeActiveChatRoomId()
            newMessageEvents.tryEmit(commentModel)
            val payload = event.qiscusComment.extraPayload.orEmpty()
            // The inner try keeps a CSAT parse failure out of the outer catch. Payload text that
            // is not a JSON object makes asJsonObject throw, and the parse yields null.
            val model = try {
                JsonParser.parseString(payload)
                    .asJsonObject["payload"]
                    ?.let { gson.fromJson(it, ChatCsatPayloadDataModel::class.java) }
            } catch (e: Exception) {
                null
            }
            @Suppress("SENSELESS_COMPARISON")
            if (model != null && model.csat.hasContent())
                csatEvents.tryEmit(model)
        } catch (e: Exception) {
            val model = ChatCommentModel(error = e.message.toString())
            newMessageEvents.tryEmit(model)
        }
    }

    @Subscribe
    fun onCommentSentEvent(event: QiscusCommentSentEvent) {
    }

    @Subscribe
    fun onSyncMessageReceived(event: QiscusSyncEvent) {
    }

    /**
     * Forwards the room id unchanged to readReceiptFlow.
     */
    override fun onRoomRead(roomId: Long) {
        readReceiptEvents.tryEmit(roomId)
    }

    /**
     * Configures the SDK once per process. Later calls return at the early check, before appId and
     * chatType are assigned, so the values from the first call stay in effect.
     */
    override fun openNotification(
        application: Application,
        chatAppId: String,
        chatType: Int,
        intent: Intent?
    ) {
        val config = QiscusCore.b
        val isSetup = synchronized(config) { config.e != null }
        // A non-null config.e means setup already ran, so nothing below repeats, including the
        // notification listener and the token request.
        if (isSetup) {
            return
        }

        // Application-wide fields are written under the config lock. The static
        // QiscusAndroidUtil.a_5 is filled only when empty, so an existing value is kept.
        synchronized(config) {
            config.a = application
            config.b = chatAppId
            config.e = "https://api.qiscus.com/"
            config.r = Handler(application.mainLooper)
            config.t = QiscusCore.LocalDataManager(application)
            config.u = QiscusDataBaseHelper(application)
            synchronized(QiscusAndroidUtil::class.java) {
                if (QiscusAndroidUtil.a_5 == null) {
                    QiscusAndroidUtil.a_5 = application
                }
            }
        }
        synchronized(config) {
            config.f = true
        }
        synchronized(config) {
            config.d = "ssl://realtime-jogja.qiscus.com:1885"
        }
        synchronized(config) {
            config.c = "https://realtime-lb.qiscus.com"
        }
        synchronized(config) {
            config.k = false
        }
        // Writes under the key lb_url the same value just assigned to config.c.
        config.a().a.edit().putString("lb_url", "https://realtime-lb.qiscus.com").apply()

        // Exact alarms need a permission check from Android 12 on
        val alarmManager = application.getSystemService("alarm") as AlarmManager
        // canScheduleExactAlarms exists only from API level 31, so the version check keeps it from
        // being called on older releases.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!alarmManager.canScheduleExactAlarms()) {
                config.e()
            } else {
                synchronized(config) {}
            }
        }
        QiscusActivityCallback.Y0 = true
        // The app config is fetched on the io scheduler and stored on the main thread. Errors are
        // only logged, so setup continues, and this call returns before the config arrives.
        QiscusApi.INSTANCE.l()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ QiscusCore.setAppConfig(it) }, { Timber.e(it) })
        QiscusCore.e()

        this.appId = chatAppId
        this.chatType = chatType

        // The listener receives this repository, the application and the intent, which may be
        // null.
        QiscusCore.a
            .enableDebugMode(false)
            .setNotificationListener(openNotificationListener(this, application, intent))
            .setEnableFcmPushNotification(true)
        // Only a failed token request is acted on, by logging its exception.
        val deviceToken = FirebaseMessaging.getInstance().token
        deviceToken.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.e(task.exception.toString())
            }
        }
    }

    /**
     * Builds the request from the nonce emitted by QiscusApi.INSTANCE.q(). Null isNewBuyer or
     * isFraud become false through == true, and a null email or phone number becomes an empty
     * string.
     */
    override fun initiateRoom(customerInfo: CustomerInfo): Observable<InitiateChatRequestModel> {
        return QiscusApi.INSTANCE.q().map { nonce ->
            InitiateChatRequestModel(
                appId = appId,
                userId = customerInfo.customerId.toString(),
                name = customerInfo.getFullName(),
                userProperties = UserPropertiesModel(
                    customerInfo.email.orEmpty(),
                    customerInfo.isNewBuyer == true,
                    customerInfo.isFraud == true
                ),
                channelId = chatType,
                nonce = nonce.nonce,
                extras = InitiateChatExtra(),
                phoneNumber = customerInfo.phoneNumber.orEmpty(),
                email = customerInfo.email.orEmpty()
            )
        }
    }

    /**
     * Always uses the attachment name "file.jpg", whatever the file at fileUrl is. The caller gets
     * a plain model back, not an Observable.
     */
    override fun sendMessage(roomId: Long, fileUrl: String, caption: String): ChatCommentModel {
        val c = QiscusComment.generateFileAttachmentMessage(roomId, fileUrl, caption, "file.jpg")
        return c.toChatCommentModel(null)
    }

    override fun sendComment(
        roomId: Long,
        invoice: String,
        productImageUrl: String,
        totalProduct: String
    ): ChatCommentModel {
        // The invoice text fills both title and text, and productImageUrl fills both image and
        // url. For example, invoice "INV-1" with totalProduct "2 items" gives the message "INV-1"
        // and the description "2 items".
        val json = JSONObject().apply {
            put("type", "invoice")
            put("title", invoice)
            put("description", totalProduct)
            put("image", productImageUrl)
            put("text", invoice)
            put("url", productImageUrl)
        }
        // The comment is generated as a text message, and its type is then changed to card with
        // the JSON as payload.
        val comment = QiscusComment.generateMessage(roomId, invoice).also {
            it.rawType = "card"
            it.extraPayload = json.toString()
        }
        return comment.toChatCommentModel(null)
    }

    override fun sendCommentText(roomId: Long, message: String): ChatCommentModel {
        val comment = QiscusComment.generateMessage(roomId, message)
        return comment.toChatCommentModel(null)
    }

    /**
     * Rebuilds a QiscusComment from the model. An empty rawType or extraPayload becomes null
     * through ifEmpty, and state is forced to 1.
     */
    override fun resendComment(comment: ChatCommentModel): Observable<ChatCommentModel> {
        val qiscusComment = QiscusComment().also {
            it.id = comment.commentId
            it.roomId = comment.roomId
            it.uniqueId = comment.uniqueId
            it.message = comment.message
            it.time = comment.time
            it.rawType = comment.rawType.ifEmpty { null }
            it.extraPayload = comment.extraPayload.ifEmpty { null }
            it.senderEmail = comment.senderEmail
            it.sender = comment.sender
            it.senderAvatar = comment.senderAvatar
            it.state = 1
        }
        // For images, the type and payload copied above are replaced by a file attachment payload
        // rebuilt from the model's url, caption and file name.
        if (comment.isImage) {
            qiscusComment.rawType = "file_attachment"
            val json = JSONObject()
            try {
                json.put("url", comment.attachmentUrl)
                    .put("caption", comment.caption)
                    .put("file_name", comment.attachmentName)
            } catch (e: JSONException) {
            }
            qiscusComment.extraPayload = json.toString()
        }

        // The server's returned comment is converted with 2, where locally built comments pass
        // null.
        return QiscusApi.INSTANCE.B(qiscusComment).map { resComment ->
            resComment.toChatCommentModel(2)
        }
    }

    /**
     * Fetches the room and its messages, then makes this room the open one. The map step runs on
     * whichever scheduler the caller subscribes on.
     */
    override fun fetchMessages(
        roomId: Long,
        invoice: String,
        productImageUrl: String,
        totalProduct: String
    ): Observable<FetchChatMessagesModel> {
        // it.first is the room and it.second is its message list.
        return QiscusApi.INSTANCE.p(roomId).map {
            val chatRoom = it.first
            QiscusCore.j().a(chatRoom)
            val messages = it.second
            val orderOut = findResolvedTime(messages)
            // Only this method passes the product fields into the history model; refreshMessages
            // passes empty strings.
            val r = chatRoom.createChatHistoryModel(
                invoice,
                productImageUrl,
                totalProduct,
                orderOut
            )
            // Starts listening to the events of the opened room
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // close sets currentChatRoom to null, so it must run before the new room is assigned;
            // called afterwards, it would wipe the room just opened.
            if (roomSession != null) {
                close()
            }
            currentChatRoom = r
            // The handler reports back to this instance as its listener.
            roomSession = QiscusChatRoomEventHandler(chatRoom, this)
            val commentModels = messages.toChatCommentModels()

            // Updates the stored active room id from this room's resolved state.
            syncRoomReadState(r)

            // The CSAT payload is read from the first "chat ended" message and emitted only when
            // it has csat content.
            val model = findCsatPayload(messages)
            @Suppress("SENSELESS_COMPARISON")
            if (model != null && model.csat.hasContent()) {
                csatEvents.tryEmit(model)
            }
            FetchChatMessagesModel(r, commentModels)
        }
    }

    /**
     * Same parsing as fetchMessages, but it leaves roomSession, currentChatRoom and the EventBus
     * registration untouched, and it fills the product fields with empty strings.
     */
    override fun refreshMessages(roomId: Long): Observable<FetchChatMessagesModel> {
        return QiscusApi.INSTANCE.p(roomId).map {
            val chatRoom = it.first
            val messages = it.second
            val r = chatRoom.createChatHistoryModel("", "", "", findResolvedTime(messages))
            val commentModels = messages.toChatCommentModels()

            syncRoomReadState(r)

            val model = findCsatPayload(messages)
            if (model != null && model.csat.hasContent()) {
                csatEvents.tryEmit(model)
            }
            FetchChatMessagesModel(r, commentModels)
        }
    }

    /**
     * Converts one page of rooms and reconciles the stored active room id with it. For example,
     * with stored id 42 and a page of [42 resolved, 7 unresolved], 42 is removed and 7 is saved.
     * Only this page is examined, so an active room listed on another page is also cleared.
     */
    override fun fetchHistoryPage(
        page: Int,
        limit: Int
    ): Observable<List<ChatHistoryModel>> {
        return QiscusApi.INSTANCE.k(page, limit).map { histories ->
            val chatHistories = histories.map { chatRoom ->
                QiscusCore.j().a(chatRoom)
                chatRoom.createChatHistoryModel(
                    invoice = "",
                    productImageUrl = "",
                    totalProduct = "",
                    productId = null
                )
            }
            // Stores the size of this page, which unreadCount returns later.
            preference.setChatHistoryLength(chatHistories.size)
            val roomId = preference.getActiveChatRoomId()
            // Only a positive stored id is checked against the page.
            if (roomId > 0L) {
                val hasActive =
                    chatHistories.any { it.roomId == roomId && !it.isResolved }
                if (!hasActive) {
                    preference.removeActiveChatRoomId()
                }
            }
            // The first unresolved room in page order becomes the active one; when every room is
            // resolved, none is saved.
            chatHistories.firstOrNull { !it.isResolved }
                ?.let { preference.saveActiveChatRoomId(it.roomId) }
            chatHistories
        }
    }

    /**
     * Returns the room count saved by the last fetchHistoryPage call.
     */
    override val unreadCount: Int get() = preference.getChatHistoryLength()

    /**
     * Copies the content behind the URI into a temporary file named like the source, then uploads
     * it with progress reporting. All file work runs on the calling thread before the Observable
     * is returned, not on subscription.
     */
    @Throws(IOException::class)
    override fun uploadFile(
        uri: Uri,
        progress: (Long) -> Unit
    ): Observable<Uri> {

        val app = QiscusCore.g()

        var fileName: String? = null
        // For content URIs, the display name comes from the provider's first row; a failed query
        // is only printed and leaves the name null.
        if (uri.scheme.equals("content")) {
            val cursor = QiscusCore.g().contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }

        // Falls back to the part of the URI path after the last separator, so
        // /storage/pics/cat.jpg gives cat.jpg.
        if (fileName == null) {
            fileName = uri.path
            val cut = fileName!!.lastIndexOf(File.separator)
            if (cut != -1) {
                fileName = fileName.substring(cut + 1)
            }
        }

        var temp: File
        // Splits at the last dot, so photo.tar.gz gives the base name photo.tar and the extension
        // .gz; the extension keeps its dot.
        val dots = fileName.lastIndexOf('.')
        val fn: String
        val fe: String
        if (dots != -1) {
            fn = fileName.substring(0, dots)
            fe = fileName.substring(dots)
        } else {
            fn = fileName
            fe = ""
        }

        val names = arrayOf(fn, fe)
        // File.createTempFile rejects prefixes shorter than three characters, so short base names
        // use the prefix "temp"; a.png becomes a temp file with the prefix temp and the suffix
        // .png.
        if (names[0].length < 4) {
            temp = File.createTempFile("temp", names[1])
        } else {
            temp = File.createTempFile(names[0], names[1])
        }

        var finalFile = File(temp.parent, fileName)
        // A name that resolves into a different directory, such as one containing "../", is not
        // used, and the generated temp name is kept.
        if (finalFile.canonicalFile.parentFile != temp.canonicalFile.parentFile) {
            finalFile = temp
        }
        if (finalFile != temp) {
            // An older file with the same name is deleted first so the rename does not collide
            // with it.
            if (finalFile.exists()) {
                finalFile.delete()
            }
            temp.renameTo(finalFile)
        }
        finalFile.deleteOnExit()

        temp = finalFile

        var fileOutputStream: FileOutputStream? = null
        // When openInputStream returns null, nothing is copied and the empty temp file is still
        // uploaded.
        val inputStream = app.contentResolver.openInputStream(uri)
        try {
            fileOutputStream = FileOutputStream(temp)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            if (inputStream != null) {
                // Copies the content in 4096-byte chunks until read returns -1.
                val buffer = ByteArray(4096)
                var read: Int

                while ((inputStream.read(buffer)).also { read = it } != -1) {
                    fileOutputStream!!.write(buffer, 0, read)
                }
            }
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                inputStream?.close()
            } finally {
                fileOutputStream?.close()
            }
        }
        val api = QiscusApi.INSTANCE
        // Each progress value from the upload is passed straight to the caller's callback.
        return api.upload(temp, { progress(it) })
    }

    /**
     * Fire-and-forget: the work runs on the io scheduler, null results are filtered out before the
     * second step, and errors are only logged.
     */
    override fun markRead(roomId: Long, commentId: Long) {
        Observable.defer(i_2(roomId))
            .filter { it != null }
            .flatMap(j_2(roomId, commentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
    }

    /**
     * True only when QiscusCore.o() returns a non-empty string; any exception is logged and
     * reported as not connected.
     */
    override val isConnected: Boolean
        get() = try {
            QiscusCore.o().isNotEmpty()
        } catch (e: Exception) {
            Timber.e(e.toString())
            false
        }

    /**
     * QiscusCore.d() runs on every path. When both checks pass, it waits until the API call
     * succeeds or fails.
     */
    override fun disconnect() {
        if (QiscusCore.p()) {
            val config = QiscusCore.b
            val fcmEnabled = synchronized(config) { config.q }
            if (fcmEnabled) {
                val user = QiscusCore.b.a().b()
                QiscusApi.INSTANCE.t(user.email, user.token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ QiscusCore.d() }, { QiscusCore.d() })
            } else {
                QiscusCore.d()
            }
        } else {
            QiscusCore.d()
        }
    }

    override fun getRoomId(): Long {
        return preference.getActiveChatRoomId()
    }

    /** The history keeps the first unresolved room as the active one, so none means all are resolved. */
    override fun isAllRoomResolved(): Boolean = preference.getActiveChatRoomId() <= 0L

    /** The chat page opens straight away while the history keeps an unresolved room as the active one. */
    override fun isRedirectedToChatPage(): Boolean = preference.getActiveChatRoomId() > 0L

    /** The active room is served (1) while it is unresolved; with none kept, all rooms are resolved (2). */
    override fun getChatStatus(): Int = if (isAllRoomResolved()) 2 else 1

    /**
     * True for any stored active id other than -1.
     */
    override val isLoggedIn: Boolean
        get() = preference.getActiveChatRoomId() != -1L

    /**
     * runCatching turns any exception thrown by the service call into a failed Result instead of
     * throwing it to the caller.
     */
    override suspend fun fetchCsat(roomId: Long): Result<ChatGetCsatResponse> {
        return runCatching {
            chatService.getCsat(roomId)
        }
    }

    /**
     * If reading the token throws, the request is still submitted, with an empty token.
     */
    override suspend fun submitCsat(csat: ChatCsatSubmitRequestModel): Result<ChatCsatSubmitResponse> {
        return runCatching {
            val token =
                try {
                    QiscusCore.o()
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    ""
                }
            chatService.submitCsat(csat.copy(token = token))
        }
    }

    override suspend fun initiateChat(request: InitiateChatRequestModel): Result<InitiateChatResponseModel> {
        return getResultCatch {
            chatService.initiateChat(request)
        }
    }

    /**
     * Does nothing while no room is open. Otherwise it replaces the current room with a copy whose
     * isTyping matches isActive and emits that copy to historyFlow.
     */
    override fun setRoomActive(isActive: Boolean) {
        val room = currentChatRoom?.copy(isTyping = isActive) ?: return
        currentChatRoom = room
        historyEvents.tryEmit(room)
    }

    /**
     * Always returns a copy marked unread, but replaces currentChatRoom only when the room ids
     * match.
     */
    override fun convertHistory(chatRoom: ChatHistoryModel): ChatHistoryModel {
        val updated = chatRoom.copy(isUnread = true)
        if (currentChatRoom?.roomId == chatRoom.roomId) {
            currentChatRoom = updated
        }
        return updated
    }

    override fun notifyRoomDeleted(roomId: Long) {
        deletedRoomEvents.tryEmit(roomId)
    }

    /**
     * Fire-and-forget on the io scheduler, with errors only logged.
     */
    override fun deleteComment(roomId: Long) {
        val uuids = listOf(QiscusCore.m().id.toString())
        QiscusApi.INSTANCE.A(roomId, uuids)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Publishes only when both QiscusCore.k() and QiscusCore.n() are true; otherwise the call does
     * nothing.
     */
    override fun updateRoomStatus(roomId: Long, isTyping: Boolean) {
        // Publishes the typing state on the room's realtime topic
        val pusher = QiscusPusherApi.INSTANCE
        if (QiscusCore.k() && QiscusCore.n()) {
            try {
                // pusher.p() is called when pusher.B() returns false or throws a
                // NullPointerException; other exceptions are ignored.
                if (!pusher.B()) {
                    pusher.p()
                }
            } catch (e: NullPointerException) {
                pusher.p()
            } catch (e: Exception) {
            }
            try {
                val message = MqttMessage()
                message.payload = (if (isTyping) "1" else "0").toByteArray()
                // For room 55 with isTyping true, the payload "1" goes to the topic
                // r/55/55/<sender email>/t. Publish failures are swallowed, so the caller gets no
                // signal.
                pusher.Y.i("r/" + roomId + "/" + roomId + "/" + pusher.Z.email + "/t", message)
            } catch (e: MqttException) {
            } catch (e: NullPointerException) {
            } catch (e: IllegalArgumentException) {
            }
        }
    }

    /**
     * Safe to call with no session open: the fields are cleared and this instance is re-registered
     * on EventBus in every case.
     */
    override fun close() {
        val session = roomSession
        if (session != null) {
            // Detaches the room event handler and unsubscribes its realtime topics
            val runnable = session.c
            QiscusCore.b()
            val config = QiscusCore.b
            val handler = synchronized(config) { config.r }
            handler.removeCallbacks(runnable)
            val pusher = QiscusPusherApi.INSTANCE
            val chatRoom = session.b
            if (QiscusCore.k() && QiscusCore.n()) {
                try {
                    val id = chatRoom.id
                    // For room 55 the pattern is r/55/+/+/t; + is the MQTT single-level wildcard,
                    // so these lines cover any values in the two middle levels.
                    pusher.Y.q("r/$id/+/+/t")
                    pusher.Y.q("r/$id/+/+/d")
                    pusher.Y.q("r/$id/+/+/r")
                    pusher.Y.q(QiscusCore.f() + "/" + chatRoom.uniqueId + "/c")
                } catch (e: MqttException) {
                } catch (e: NullPointerException) {
                } catch (e: IllegalArgumentException) {
                }
                // A pending future is cancelled with interruption allowed and then cleared.
                val future = pusher.c1
                if (future != null) {
                    future.cancel(true)
                    pusher.c1 = null
                }
                pusher.Y0 = null
            }
            // Only the room handler is unregistered; this repository stays subscribed, so
            // onMessageReceived keeps receiving events after close.
            EventBus.getDefault().unregister(session)
        }
        roomSession = null
        currentChatRoom = null
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * False while no room is open.
     */
    internal fun isRoomOpen(roomId: Long) = currentChatRoom?.roomId == roomId

    /**
     * An unresolved room becomes the active one. A resolved room clears the stored id only when
     * that id is this room's, so an active room 7 survives a resolved room 9.
     */
    private fun syncRoomReadState(chatRoom: ChatHistoryModel) {
        if (chatRoom.isResolved == false) preference.saveActiveChatRoomId(chatRoom.roomId)
        else if (preference.getActiveChatRoomId() == chatRoom.roomId)
            preference.removeActiveChatRoomId()
    }

    /**
     * Reads the payload of the first message whose text is exactly "chat ended". With no such
     * message, or payload text that is not a JSON object, the catch returns null.
     */
    private fun findCsatPayload(messages: List<QiscusComment>): ChatCsatPayloadDataModel? {
        val c = messages.firstOrNull { it.message == "chat ended" }
        val payload = try {
            JsonParser.parseString(c?.extraPayload.orEmpty())
                .asJsonObject["payload"]
                ?.let { gson.fromJson(it, ChatCsatPayloadDataModel::class.java) }
        } catch (e: Exception) {
            null
        }

        return payload
    }

    /**
     * Drops system-event comments before conversion, so the list shown to the user can hold fewer
     * items than the server returned.
     */
    private fun List<QiscusComment>.toChatCommentModels(): ArrayList<ChatCommentModel> {
        val filtered =
            filter { it.type != QiscusComment.Type.SYSTEM_EVENT }.map { it.toChatCommentModel(null) }
        return ArrayList<ChatCommentModel>(filtered)
    }

    /**
     * Takes the first message in list order containing the resolved phrase and formats its time
     * with DateFormats.format; null when no message matches.
     */
    private fun findResolvedTime(messages: List<QiscusComment>): String? {
        return messages
            .firstOrNull { it.message.contains("marked this conversation as resolved") }
            ?.time?.let(DateFormats::format)
    }

}
