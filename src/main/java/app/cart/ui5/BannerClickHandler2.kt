/*
 * Adapts a two-argument banner click into the four-argument onBannerClick call, reading
 * bannerVisible at click time and always passing BannerLayout.Empty as the layout.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel

private class BannerClickHandler2(
    private val onBannerClick: (BannerUiModel, Int, Boolean, BannerLayout) -> Unit,
    private val bannerVisible: MutableState<Boolean>
) : (BannerUiModel, Int) -> Unit {
    override fun invoke(banner: BannerUiModel, index: Int) {
        onBannerClick(banner, index, bannerVisible.value, BannerLayout.Empty)
    }
}
