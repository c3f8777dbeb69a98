/*
 * Composable extension on ImagePreviewActivity that renders one gallery entry by passing the image
 * index, attachment, user and compose value unchanged to ImageGalleryItem.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.User
import androidx.compose.runtime.Composable

@Composable
fun ImagePreviewActivity.AttachmentContent(
  imageIndex: Int,
  attachment: Attachment,
  user: User,
  compose: xu.h
) {
  this.ImageGalleryItem(imageIndex, attachment, user, compose)
}
