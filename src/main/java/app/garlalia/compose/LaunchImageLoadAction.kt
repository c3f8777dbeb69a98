/*
 * Starts ImageLoadCoroutine in the given scope without waiting for it and hands it the activity as
 * the source of its view model; the returned Job is dropped.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ImagePreviewActivity.LaunchImageLoadAction(
  scope: CoroutineScope,
  index: Int,
  pagerState: xu.h
) {
  scope.launch {
    ImageLoadCoroutine(
      pagerState = pagerState,
      viewModel = this@LaunchImageLoadAction,
      index = index
    )
  }
}
