package app.cart.ui5

import app.customer.address.BannerUiModel
import u0.p1_2

class BannerVisibilityCallback(
    private val onBannerVisible: (banner: BannerUiModel, position: Int, hasScrolled: Boolean) -> Unit,
    private val bannerShown: p1_2<Boolean>
) : (BannerUiModel, Int, Boolean) -> Unit {

    override fun invoke(banner: BannerUiModel, position: Int, isVisible: Boolean) {
        // Only visible banners are reported; the third argument is the current bannerShown value,
        // not isVisible.
        if (isVisible) {
            onBannerVisible(banner, position, ComposeStateHelper.readBooleanState(bannerShown))
        }
    }
}
