/*
 * Adapts a one-argument banner callback to a click signature that also takes an index, which it
 * ignores.
 */
package app.banner

import com.fendavel.shop.data.campaign.model.BannerDataModel

class BannerClickHandler(private val onBannerClick: (BannerDataModel) -> Unit) : (BannerDataModel, Int) -> Unit {
	override fun invoke(banner: BannerDataModel, index: Int) {
		onBannerClick(banner)
	}
}
