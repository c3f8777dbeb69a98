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
    var upload: File? = null,
    var uploadState: UploadState? = null,
) {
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
