/*
 * Singleton callback taking a banner model, an Int and a String; does nothing.
 */
package app.category.ui

import app.customer.address.BannerUiModel

internal object ItemIntStringConsumerG : Function3<BannerUiModel, Int, String, Unit> {
    override fun invoke(p1: BannerUiModel, p2: Int, p3: String) {}
}
