/*
 * Wraps a banner click callback so that it also reports the banner's position in the list,
 * counting from one.
 */
package app.home

import app.customer.address.BannerUiModel
import kotlinx.collections.immutable.ImmutableList

class BannerIndexLambda(
    private val banners: ImmutableList<BannerUiModel>,
    private val onAction: (BannerUiModel, Int) -> Unit
) : (BannerUiModel) -> Unit {

    override fun invoke(bannerModel: BannerUiModel) {
        val currentIndex = banners.indexOf(bannerModel)
        // If the banner is not in the list, indexOf gives -1 and position 0 is reported.
        onAction.invoke(bannerModel, currentIndex + 1)
    }
}
