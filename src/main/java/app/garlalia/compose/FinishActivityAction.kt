/*
 * Closes the preview activity by calling its finish method, with nothing else done.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

fun ImagePreviewActivity.FinishActivityAction() {
  this.finish()
}
