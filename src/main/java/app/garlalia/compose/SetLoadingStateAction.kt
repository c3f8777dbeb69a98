/*
 * Asks the activity's view model to show its loading indicator by calling showLoading with true.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

fun ImagePreviewActivity.SetLoadingStateAction() {
  this.getViewModel().showLoading(show = true)
}
