/*
 * Lays out the gallery screen as a full-width column, with the activity's header on top and a lazy
 * grid below holding one cell per attachment. The grid content is an AttachmentGridContent object.
 * It gets the same activity, lock state, message and attachment list, so each cell can draw its
 * attachment and the sender.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util5.Lockable
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import kotlinx.collections.immutable.ImmutableList

/**
 * The gallery header followed by a three-column grid of all attachments.
 */
internal fun imagePreviewColumn(
    activity: ImagePreviewActivity,
    state: Lockable,
    message: Message,
    attachments: ImmutableList<Attachment>
): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
        activity.GalleryHeader()
        // Three fixed columns make each cell a third of the width. Seven attachments, for example,
        // fill rows of 3, 3 and 1.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            content = AttachmentGridContent(
                activity = activity,
                state = state,
                message = message,
                attachments = attachments
            )
        )
    }
}
