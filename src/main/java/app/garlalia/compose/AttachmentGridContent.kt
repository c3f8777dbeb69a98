/*
 * Fills a lazy grid with one cell per attachment. invoke gives the grid a count equal to the
 * attachment list size, and the per-index composable from attachmentGridItem draws each cell from
 * that same list, together with the message and lock state.
 */
package app.garlalia.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.util5.Lockable
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import kotlinx.collections.immutable.ImmutableList

/**
 * Content of the grid for all the attachments.
 */
internal class AttachmentGridContent(
    private val activity: ImagePreviewActivity,
    private val state: Lockable,
    private val message: Message,
    private val attachments: ImmutableList<Attachment>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // With key null, the grid identifies cells by position. The count must equal the size of
        // the list given to attachmentGridItem, or its lookup goes out of range.
        scope.items(
            count = attachments.size,
            key = null,
            span = null,
            contentType = AttachmentIndexKey(attachments),
            itemContent = attachmentGridItem(attachments, activity, message, state)
        )
    }
}
