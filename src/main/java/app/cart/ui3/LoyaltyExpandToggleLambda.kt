/*
 * Handles the loyalty section toggle: it saves the new choice in app preferences, copies it into
 * the view model's isVirtualHubEnabled state, and logs a click event that names the action.
 */
package app.cart.ui3

import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.LoyaltyCartViewModel

class LoyaltyExpandToggleLambda(
    private val viewModel: LoyaltyCartViewModel,
    private val tracker: CartAnalyticsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // true maps to "expand" and false to "hide", so hiding logs "user click hide loyalty".
        val action = if (value) "expand" else "hide"
        viewModel.appPreference.setShowLoyaltyComponentInCart(value)
        viewModel.isVirtualHubEnabled.value = value
        tracker.trackClickComponent("user click $action loyalty", Pair("cartId", ""))
    }
}
