/*
 * Opens a tapped chat attachment full screen when it has an image address or, failing that, an
 * asset address. canHandle and the intent's "url" extra pick the same address.
 */
package app.chat.attachment

import android.content.Context
import android.content.Intent
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.compose.ui.attachments.preview.handler.AttachmentPreviewHandler

/** Opens a tapped chat picture or video full screen (MediaPreviewActivity reads "url" and "title"). */
class ChatAttachmentPreviewHandler(private val context: Context) : AttachmentPreviewHandler {
    override fun canHandle(attachment: Attachment): Boolean = (attachment.imageUrl() ?: attachment.assetUrl) != null

    override fun handleAttachmentPreview(attachment: Attachment) {
        // The flag lets this start from a context that is not an activity. A nameless attachment
        // gets an empty title.
        context.startActivity(
            Intent().setClassName(context, "com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity")
                .putExtra("url", attachment.imageUrl() ?: attachment.assetUrl)
                .putExtra("title", attachment.name.orEmpty())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
