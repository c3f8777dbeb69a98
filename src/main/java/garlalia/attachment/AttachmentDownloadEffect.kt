/*
 * Enqueues a download for the attachment held in Compose state, but only once the status provider
 * reports ready, and then empties that state.
 */
package garlalia.attachment

import android.content.Context
import androidx.compose.runtime.MutableState
import c60.AttachmentDownloads
import g20.ChatApiService
import io.getstream.chat.android.client.models.Attachment
import yu.StatusChecks
import yu.StatusProvider

/** Downloads the pending attachment once the status allows it, then clears the pending one. */
class AttachmentDownloadEffect(
    private val downloadTask: StatusProvider,
    private val attachmentState: MutableState<Attachment?>,
    private val context: Context
) {
    operator fun invoke() {
        if (!StatusChecks.isReady(downloadTask.status)) return
        attachmentState.value?.let {
            AttachmentDownloads.downloadAttachment(ChatApiService.Companion.instance(), context, it).enqueue()
            // Clearing the state makes a repeat call return without enqueuing the same attachment
            // again.
            attachmentState.value = null
        }
    }
}
