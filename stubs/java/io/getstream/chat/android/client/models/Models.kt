/*
 * Stand-in for the model classes of the GetStream chat SDK v5 (io.getstream:stream-chat-android-client),
 * which the registry does not serve: plain in-memory values with only the members the app calls.
 * Messages and channels are kept by io.getstream.chat.android.client.ChatClient (also a stand-in).
 */
package io.getstream.chat.android.client.models

import java.io.File
import java.util.Date

data class User(
    var id: String = "",
    var name: String = "",
    var image: String = "",
)

data class Attachment(
    var type: String? = null,
    var name: String? = null,
    var mimeType: String? = null,
    var imageUrl: String? = null,
    var thumbUrl: String? = null,
    var assetUrl: String? = null,
    var fileSize: Int = 0,
    var titleLink: String? = null,
    var ogUrl: String? = null,
    var upload: File? = null,
    var uploadState: UploadState? = null,
    var extraData: MutableMap<String, Any> = mutableMapOf(),
) {
    /** The file name's extension, without the dot; null when the name has none. */
    val extension: String?
        get() = (upload?.name ?: name)?.substringAfterLast('.', "")?.ifEmpty { null }

    /** The picture to show for this attachment: the image, else its thumbnail. */
    fun imageUrl(): String? = imageUrl ?: thumbUrl

    sealed class UploadState {
        object Idle : UploadState()
        data class InProgress(val bytesUploaded: Long, val totalBytes: Long) : UploadState()
        object Success : UploadState()
        data class Failed(val error: Throwable) : UploadState()
    }
}

data class Message(
    var id: String = "",
    var cid: String = "",
    var text: String = "",
    var user: User = User(),
    var attachments: MutableList<Attachment> = mutableListOf(),
    var createdAt: Date? = null,
    var createdLocallyAt: Date? = null,
    var updatedAt: Date? = null,
)

enum class PushProvider { FIREBASE, HUAWEI, XIAOMI }

data class Device(
    val token: String,
    val pushProvider: PushProvider,
    val providerName: String? = null,
)

data class ConnectionData(val user: User, val connectionId: String)

data class TypingEvent(val channelId: String, val users: List<User>)

data class Reaction(
    var messageId: String = "",
    var type: String = "",
    var score: Int = 1,
    var user: User? = null,
)

data class Mute(val user: User?, val target: User?, val createdAt: Date?)

data class ChannelMute(val user: User?, val channelCid: String, val createdAt: Date?)

/** How far a locally created message has got on its way to the server. */
enum class MessageSyncType(val type: Int, val alias: String) {
    NONE(0, "none"),
    IN_PROGRESS_AWAIT_ATTACHMENTS(1, "message.awaiting_attachments"),
    FAILED_MODERATION(2, "message.failed_moderation"),
}
