/*
 * Composable header that draws the activity's TopBar, which takes no arguments here.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import androidx.compose.runtime.Composable

@Composable
fun ImagePreviewActivity.GalleryHeaderContent() {
  this.TopBar()
}
