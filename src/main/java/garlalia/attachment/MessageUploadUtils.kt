package garlalia.attachment

import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message

/** True when any attachment is still waiting for or in the middle of an upload. */
fun Message.isUploadInProgress(): Boolean {
    // Idle counts as pending too, but only with a non-null upload and an uploadId extra.
    return attachments.any { attachment ->
        (attachment.uploadState is Attachment.UploadState.InProgress ||
         attachment.uploadState is Attachment.UploadState.Idle) &&
        attachment.upload != null &&
        (attachment.extraData["uploadId"] as String?) != null
    }
}
