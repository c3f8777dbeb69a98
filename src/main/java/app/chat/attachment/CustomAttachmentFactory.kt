/*
 * Draws image attachments. previewContent puts the composer's picked images in a row, each 64 dp
 * with a Remove text that hands that attachment back. content stacks a sent message's images at
 * 160 dp and passes a tapped one to the first theme preview handler that accepts it.
 */
package app.chat.attachment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.compose.ui.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** The driver chat's pictures: drawn in the message, tapped to open them; in the composer with a remove button. */
object CustomAttachmentFactory {
    /**
     * Empty lists are refused. One non-image item, such as a file beside two pictures, refuses the
     * whole list.
     */
    val canHandle: (List<Attachment>) -> Boolean = { attachments -> attachments.isNotEmpty() && attachments.all { it.type == "image" } }

    val previewContent: @Composable (Modifier, List<Attachment>, (Attachment) -> Unit) -> Unit = { modifier, attachments, onAttachmentRemoved ->
        Row(modifier) {
            attachments.forEach { attachment ->
                Column {
                    AsyncImage(model = attachment.imageUrl(), contentDescription = attachment.name, modifier = Modifier.size(64.dp))
                    Text("Remove", Modifier.clickable { onAttachmentRemoved(attachment) }, style = ChatTheme.typography.footnote)
                }
            }
        }
    }

    val content: @Composable (Modifier, AttachmentState) -> Unit = { modifier, state ->
        val handlers = ChatTheme.attachmentPreviewHandlers
        Column(modifier) {
            state.message.attachments.forEach { attachment ->
                AsyncImage(
                    model = attachment.imageUrl(),
                    contentDescription = attachment.name,
                    modifier = Modifier.size(160.dp).clickable {
                        // The handlers are read from the theme once per composition, outside the
                        // click. If none accepts the attachment, the tap does nothing.
                        handlers.firstOrNull { it.canHandle(attachment) }?.handleAttachmentPreview(attachment)
                    },
                )
            }
        }
    }
}
