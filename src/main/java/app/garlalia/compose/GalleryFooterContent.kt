/*
 * Composable footer that renders the activity's OptionsButton and passes the caller's modifier
 * straight through, so the caller controls its layout.
 */
package app.garlalia.compose

import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import androidx.compose.runtime.Composable

@Composable
fun ImagePreviewActivity.GalleryFooterContent(
  modifier: Modifier
) {

  this.OptionsButton(
    modifier = modifier
  )
}
