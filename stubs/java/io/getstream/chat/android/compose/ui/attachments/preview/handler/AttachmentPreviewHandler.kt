/*
 * Stand-in for the attachment preview handler of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve: opens a tapped attachment.
 */
package io.getstream.chat.android.compose.ui.attachments.preview.handler

import io.getstream.chat.android.client.models.Attachment

interface AttachmentPreviewHandler {
    fun canHandle(attachment: Attachment): Boolean

    fun handleAttachmentPreview(attachment: Attachment)
}
