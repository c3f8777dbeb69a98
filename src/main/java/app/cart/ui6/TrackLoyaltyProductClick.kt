/*
 * Records a click on a loyalty product card's detail, tagged with the customerCoin value fixed at
 * construction.
 */
package app.cart.ui6

import app.cart.presentation.CartAnalyticsViewModel

internal class TrackLoyaltyProductClick(
    val tracker: CartAnalyticsViewModel,
    val customerCoin: Int,
) : () -> Unit {
    override fun invoke() {
        tracker.trackClickComponent(
            "click cek detail on product card - loyalty product",
            "customerCoin" to customerCoin,
        )
    }
}
