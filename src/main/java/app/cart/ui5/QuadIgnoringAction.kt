/*
 * A no-op handler taking a banner, an index, a flag and a banner layout; every argument is
 * discarded and Unit returned.
 */
package app.cart.ui5

import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel

internal object QuadIgnoringAction : Function4<BannerUiModel, Int, Boolean, BannerLayout, Unit> {
    override fun invoke(
        first: BannerUiModel,
        second: Int,
        third: Boolean,
        fourth: BannerLayout
    ) = Unit
}
