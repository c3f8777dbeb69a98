/*
 * Lays out the image preview options as a full-width vertical list. Each option becomes an
 * ImagePreviewOptionRow drawn by the activity, and every row shares one pager state and image
 * list. A thin divider separates neighbouring rows.
 */
package app.garlalia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import app.chat.preview.ImagePreviewOption
import theme.LocalColors
import kotlinx.collections.immutable.ImmutableList

@Composable
fun GalleryListContent(
  options: ImmutableList<ImagePreviewOption>,
  optionsHandler: ImagePreviewActivity,
  pagerState: xu.h,
  images: ImmutableList<Attachment>
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    // forEachIndexed supplies the index needed to compare against lastIndex; an empty options list
    // leaves the Column empty.
    options.forEachIndexed { index, option ->
      optionsHandler.ImagePreviewOptionRow(
        selectedOption = option,
        pagerState = pagerState,
        images = images
      )

      // Thin separator between two options, none after the last one
      if (index != options.lastIndex) {
        // The divider is half a dp tall, full width and filled with the theme's disabled colour;
        // with three options, dividers follow indexes 0 and 1 only.
        a1.b_2.s(
          Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(LocalColors.current.disabled)
        )
      }
    }
  }
}
