/*
 * Adapts a three-argument banner callback to a four-argument one, adding the current value of
 * isVisible and wrapping the title in a TwoByTwo layout.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel

internal class BannerTitleForwarder(
    private val onBannerAction: Function4<BannerUiModel, Int, Boolean, BannerLayout, Unit>,
    private val isVisible: MutableState<Boolean>
) : Function3<BannerUiModel, Int, String, Unit> {
    override fun invoke(bannerModel: BannerUiModel, position: Int, title: String) {
        onBannerAction(bannerModel, position, isVisible.value, BannerLayout.TwoByTwo(title))
    }
}
