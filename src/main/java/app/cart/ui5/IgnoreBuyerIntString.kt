/*
 * Receives a banner UI model, an int and a string and ignores them.
 */
package app.cart.ui5

import app.customer.address.BannerUiModel

internal object IgnoreBuyerIntString : Function3<BannerUiModel, Int, String, Unit> {
    override fun invoke(bannerUiModel: BannerUiModel, i: Int, str: String) {
    }
}
