/*
 * Accepts a BannerUiModel, an Int and a Boolean, and does nothing.
 */
package app.cart.ui5

import app.customer.address.BannerUiModel

object HomeBlockFilterLambda : Function3<BannerUiModel, Int, Boolean, Unit> {
    override fun invoke(a: BannerUiModel, b: Int, c: Boolean) {}
}
