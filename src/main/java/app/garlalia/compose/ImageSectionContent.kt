/*
 * Composable that draws the activity's ImageList from the pager state and image attachments,
 * passing both in the order it receives them.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImagePreviewActivity.ImageSectionContent(
  pagerState: xu.h,
  images: ImmutableList<Attachment>
) {
  this.ImageList(pagerState, images)
}
