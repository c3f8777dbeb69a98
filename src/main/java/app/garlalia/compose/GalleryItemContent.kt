/*
 * Composable that renders the activity's BottomBar from the option list, pager state, image
 * attachments and modifier, all passed by name so their order in BottomBar's signature does not
 * matter.
 */
package app.garlalia.compose

import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import androidx.compose.runtime.Composable
import app.chat.preview.ImagePreviewOption
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImagePreviewActivity.GalleryItemContent(
  options: ImmutableList<ImagePreviewOption>,
  pagerState: xu.h,
  images: ImmutableList<Attachment>,
  modifier: Modifier
) {
  this.BottomBar(options = options, pagerState = pagerState, images = images, modifier = modifier)
}
