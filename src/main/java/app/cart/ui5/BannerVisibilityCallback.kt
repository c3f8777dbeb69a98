/*
 * Acts as a visibility callback that passes only visible-banner reports on to onBannerVisible.
 */
package app.cart.ui5

import app.customer.address.BannerUiModel
import androidx.compose.runtime.MutableState

class BannerVisibilityCallback(
    private val onBannerVisible: (banner: BannerUiModel, position: Int, hasScrolled: Boolean) -> Unit,
    private val bannerShown: MutableState<Boolean>
) : (BannerUiModel, Int, Boolean) -> Unit {

    override fun invoke(banner: BannerUiModel, position: Int, isVisible: Boolean) {
        if (isVisible) {
            // The third argument is bannerShown's current value, not the isVisible flag received
            // here.
            onBannerVisible(banner, position, bannerShown.value)
        }
    }
}
