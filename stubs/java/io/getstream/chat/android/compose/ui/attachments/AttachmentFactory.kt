/*
 * Stand-in for the attachment renderers of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve: a factory draws the attachments it can handle, in a message
 * and in the composer before sending.
 */
package io.getstream.chat.android.compose.ui.attachments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message

/** The message whose attachments are drawn. */
class AttachmentState(val message: Message)

class AttachmentFactory(
    val canHandle: (attachments: List<Attachment>) -> Boolean,
    val previewContent: @Composable (modifier: Modifier, attachments: List<Attachment>, onAttachmentRemoved: (Attachment) -> Unit) -> Unit,
    val content: @Composable (modifier: Modifier, attachmentState: AttachmentState) -> Unit,
)
