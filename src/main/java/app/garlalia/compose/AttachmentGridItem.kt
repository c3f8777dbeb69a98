/*
 * Builds the composable for one grid cell. The grid passes a position, which is looked up in the
 * attachment list and drawn by the activity's GalleryItem with the message sender and the shared
 * lock state.
 */
package app.garlalia.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.util5.Lockable
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message

/**
 * The index must be below attachments.size. AttachmentGridContent keeps this by using that list's
 * size as the item count.
 */
internal fun attachmentGridItem(
    attachments: List<Attachment>,
    activity: ImagePreviewActivity,
    message: Message,
    state: Lockable
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val attachment = attachments[index]

    activity.GalleryItem(index, attachment, message.user, state)
}
