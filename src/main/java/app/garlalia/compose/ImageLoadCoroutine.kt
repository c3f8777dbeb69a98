/*
 * Suspends to clear the view model's loading flag, then hands the index and 0f to pagerState.f.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity

suspend fun ImageLoadCoroutine(
  pagerState: xu.h,
  viewModel: ImagePreviewActivity,
  index: Int
) {
  viewModel.getViewModel().setLoading(enable = false)
  pagerState.f(index, 0f)
}
