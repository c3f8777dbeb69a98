/*
 * Composable extension that draws the thumbnail row for the attachments; ThumbnailRow takes the
 * active value first and the list second, the reverse of this signature.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImagePreviewActivity.AttachmentSectionContent(
  attachments: ImmutableList<Attachment>,
  activeAttachment: xu.h
) {
  this.ThumbnailRow(activeAttachment, attachments)
}
