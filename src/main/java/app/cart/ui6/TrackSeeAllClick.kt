package app.cart.ui6

import app.cart.presentation.CartAnalyticsViewModel

/**
 * Invokes the onSeeAll callback and tracks the "see all" click.
 */
internal class TrackSeeAllClick(
    val onSeeAll: () -> Unit,
    val tracker: CartAnalyticsViewModel,
    val customerCoin: Int,
) : () -> Unit {
    override fun invoke() {
        // The callback runs before tracking, so an exception from onSeeAll skips the analytics
        // event.
        onSeeAll()
        tracker.trackClickComponent(
            "click lihat semua on product card - loyalty product",
            "customerCoin" to customerCoin,
        )
    }
}
