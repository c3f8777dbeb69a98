/*
 * Forwards a clicked banner image to the callback along with its position in the banner's image
 * list.
 */
package app.cart.compose

import app.dlp.ui.BannerImageUiModel
import app.dlp.ui.BannerUiModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Binds banner click with index.
 */
class BannerClickHandler(
  val bannerList: BannerUiModel,
  val onBannerClick: (Int, BannerImageUiModel) -> Unit
) : Lambda<Unit>(1), Function1<BannerImageUiModel, Unit> {
  override fun invoke(bannerImage: BannerImageUiModel) {
    // The position is 1-based: the third image gives 3, and an image absent from the list gives 0.
    val index = bannerList.images.indexOf(bannerImage).plus(1)
    onBannerClick(index, bannerImage)
  }
}
