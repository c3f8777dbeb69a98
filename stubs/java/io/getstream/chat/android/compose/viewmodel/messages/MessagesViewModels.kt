/*
 * Stand-in for the message view models of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve. They work on the chat client stand-in: the list shows a
 * channel's messages as they change, the composer sends the typed text (and picked attachments)
 * to the channel, the picker holds the attachments chosen for the next message.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import kotlinx.coroutines.flow.StateFlow

/** Makes the view models of one channel, "type:id". */
class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListViewModel::class.java -> MessageListViewModel(chatClient, channelId)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, channelId)
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel(context.applicationContext)
        else -> throw IllegalArgumentException("MessagesViewModelFactory makes no ${modelClass.simpleName}")
    } as T
}

class MessageListViewModel(val chatClient: ChatClient, val channelId: String) : ViewModel() {
    /** The channel's messages, oldest first. */
    val messages: StateFlow<List<Message>> = chatClient.channelMessages(channelId)
}

class MessageComposerViewModel(val chatClient: ChatClient, val channelId: String) : ViewModel() {
    var input by mutableStateOf("")
        private set
    var selectedAttachments by mutableStateOf(listOf<Attachment>())
        private set
    /** Why the last message was not sent; null when it was. */
    var error by mutableStateOf<String?>(null)
        private set

    fun setMessageInput(value: String) {
        input = value
    }

    fun addSelectedAttachments(attachments: List<Attachment>) {
        selectedAttachments = selectedAttachments + attachments
    }

    fun removeSelectedAttachment(attachment: Attachment) {
        selectedAttachments = selectedAttachments - attachment
    }

    fun buildNewMessage(text: String, attachments: List<Attachment> = selectedAttachments): Message =
        Message(cid = channelId, text = text.trim(), attachments = attachments.toMutableList())

    /** Sends [message] to the channel; a message with neither text nor attachment is not sent. */
    fun sendMessage(message: Message) {
        if (message.text.isBlank() && message.attachments.isEmpty()) return
        val result = chatClient.sendMessage(channelId.substringBefore(':'), channelId.substringAfter(':'), message).execute()
        error = if (result.isSuccess()) null else result.error().message
        if (result.isSuccess()) {
            input = ""
            selectedAttachments = emptyList()
        }
    }
}

class AttachmentsPickerViewModel(private val context: Context) : ViewModel() {
    var isShowingAttachments by mutableStateOf(false)
        private set
    var images by mutableStateOf(listOf<Attachment>())
        private set

    /** Shows or hides the picker; on showing, it lists the device's pictures, newest first. */
    fun changeAttachmentPickerVisibility(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
        if (showAttachments) images = deviceImages()
    }

    fun dismissAttachments() {
        images = emptyList()
    }

    private fun deviceImages(): List<Attachment> {
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.query(uri, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                Attachment(type = "image", name = it.getString(1), mimeType = it.getString(2), imageUrl = "$uri/${it.getLong(0)}")
            }.toList()
        }.orEmpty()
    }
}
