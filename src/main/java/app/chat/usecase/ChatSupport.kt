/*
 * Bundles chat helpers that share one untyped delegate: each constructor stores a different
 * dependency in it, and each instance method casts it to the type it needs. An instance therefore
 * works only for the methods that match its constructor and throws ClassCastException for the
 * others. filterAttachments reads upload settings from the chat client and checks each attachment
 * through matchesFilter. listToJson and jsonToList convert string lists through the Moshi adapter,
 * and the companion turns a Throwable plus prebuilt frames into a Sentry exception record.
 */
package app.chat.usecase

import androidx.core.content.MimeTypeFilter
import app.json.MoshiFactory
import io.getstream.chat.android.client.models.Attachment as ChatAttachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import io.getstream.chat.android.client.ChatClient
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.io.IOException
import app.cache.ChatService2 as ChatRepository
import source.ChatFileSource

class ChatSupport {
    // Holds the chat client, the string list JSON adapter or another dependency, depending on the constructor used.
    @JvmField
    var delegate: Any?

    constructor(chatRepository: ChatRepository) {
        delegate = chatRepository
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Builds the JSON adapter used by listToJson and jsonToList.
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalStdlibApi::class)
    constructor(variant: Int) {
        // The variant argument is ignored; it only gives this constructor a distinct signature.
        delegate = MoshiFactory.moshi.adapter<List<String>>()
    }

    constructor(fileSource: ChatFileSource?) {
        delegate = fileSource
    }

    constructor() {
        delegate = ChatClient.instance()
    }

    fun filterAttachments(attachments: List<ChatAttachment>): ArrayList<ChatAttachment> {
        val fileConfig = (delegate as ChatClient).getAppSettings().app.fileUploadConfig
        val allowedFileExtensions = fileConfig.allowedFileExtensions
        val allowedFileMimeTypes = fileConfig.allowedMimeTypes.toTypedArray()
        val blockedFileExtensions = fileConfig.blockedFileExtensions
        val blockedFileMimeTypes = fileConfig.blockedMimeTypes.toTypedArray()

        val imageConfig = (delegate as ChatClient).getAppSettings().app.imageUploadConfig
        val allowedImageExtensions = imageConfig.allowedFileExtensions
        val allowedImageMimeTypes = imageConfig.allowedMimeTypes.toTypedArray()
        val blockedImageExtensions = imageConfig.blockedFileExtensions
        val blockedImageMimeTypes = imageConfig.blockedMimeTypes.toTypedArray()

        return attachments.filterTo(ArrayList()) { attachment ->
            val isImage = attachment.type == "image"

            val allowedExts = if (isImage) allowedImageExtensions else allowedFileExtensions
            val allowedMimes = if (isImage) allowedImageMimeTypes else allowedFileMimeTypes
            val blockedExts = if (isImage) blockedImageExtensions else blockedFileExtensions
            val blockedMimes = if (isImage) blockedImageMimeTypes else blockedFileMimeTypes

            // An allow list wins: when any allowed extension or MIME type is configured, only
            // matches are kept and the block lists are ignored. Otherwise matches of the block
            // lists are dropped, and with no lists at all everything passes. For example, an image
            // with extension "PNG" and allowed image extensions ["png"] is kept, because
            // extensions compare case-insensitively.
            val hasAllowedFilter = allowedExts.isNotEmpty() || allowedMimes.isNotEmpty()

            val hasBlockedFilter = blockedExts.isNotEmpty() || blockedMimes.isNotEmpty()

            if (hasAllowedFilter) {
                matchesFilter(attachment, allowedExts, allowedMimes)
            } else if (hasBlockedFilter) {
                !matchesFilter(attachment, blockedExts, blockedMimes)
            } else {
                true
            }
        }
    }

    // A malformed MIME type counts as no match.
    private fun matchesFilter(
        attachment: ChatAttachment,
        exts: List<String>,
        mimes: Array<String>
    ): Boolean {
        // A null extension never matches by extension, so such an attachment can match only
        // through its MIME type.
        return exts.any { ext -> attachment.extension?.equals(ext, ignoreCase = true) == true }
                || try {
                    MimeTypeFilter.matches(attachment.mimeType, mimes) != null
                } catch (e: IllegalArgumentException) {
                    false
                }
    }

    @Suppress("UNCHECKED_CAST")
    fun listToJson(list: List<String>?): String {
        return (delegate as JsonAdapter<List<String>>).toJson(list)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun jsonToList(json: String?): List<String>? {
        // Null, empty and the literal "null" all yield an empty list rather than null, so these
        // inputs read back the same.
        if (!json.isNullOrEmpty() && json != "null") {
            return (delegate as JsonAdapter<List<String>>).fromJson(json)
        }
        return emptyList()
    }

    companion object {
        fun toSentryException(
            t: Throwable,
            mechanism: Mechanism?,
            frameThreadId: Long?,
            frames: List<SentryStackFrame?>?,
            inAppExclude: Boolean
        ): SentryException {
            val pack = t.javaClass.getPackage()
            var className = t.javaClass.getName()
            val exception = SentryException()
            val message = t.message

            if (pack != null) {
                // Strips the package prefix, so java.io.IOException gives type "IOException" and
                // module "java.io"; a class without a package keeps its full name and gets a null
                // module.
                className = className.replace(pack.getName() + ".", "") // remove package
            }
            val packageName = if (pack != null) pack.getName() else null

            // Null or empty frames leave the exception without a stack trace; inAppExclude marks
            // the trace as a snapshot.
            if (frames != null && !frames.isEmpty()) {
                val stacktrace = SentryStackTrace(frames)
                if (inAppExclude) {
                    stacktrace.setSnapshot(true)
                }
                exception.stacktrace = stacktrace
            }

            exception.threadId = frameThreadId
            exception.type = className
            exception.mechanism = mechanism
            exception.module = packageName
            exception.value = message

            return exception
        }
    }
}
