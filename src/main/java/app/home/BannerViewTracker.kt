/*
 * Reports a banner impression to the ecommerce tracker with an empty product-card array; the
 * zero-based index is shifted by one, so index 0 is logged as position 1.
 */
package app.home

import app.customer.address.BannerUiModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.GlobalHomeViewModel

class BannerViewTracker(private val tracker: EcommerceTracker, private val viewModel: GlobalHomeViewModel) : Function2<BannerUiModel, Int, Unit> {
    override fun invoke(banner: BannerUiModel, index: Int) {
        tracker.viewProductCards(
            emptyArray(),
            "global home",
            "view banner",
            banner.name,
            arrayOf(HashMap<String, Any?>(viewModel.bannerAnalyticsParams(banner, index + 1)))
        )
    }
}
