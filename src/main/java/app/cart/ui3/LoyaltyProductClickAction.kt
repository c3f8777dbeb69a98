/*
 * No-argument callback that reports a fixed click label to the analytics view model, pairing the
 * stored index under customerCoin.
 */
package app.cart.ui3

import app.cart.presentation.CartAnalyticsViewModel

class LoyaltyProductClickAction(
    private val cartAnalyticsViewModel: CartAnalyticsViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        cartAnalyticsViewModel.trackClickComponent(
            "click cek detail on product card - loyalty product",
            Pair("customerCoin", index)
        )
    }

}
