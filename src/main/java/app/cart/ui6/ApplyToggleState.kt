package app.cart.ui6

import app.cart.presentation.LoyaltyCartViewModel

/**
 * Saves the new toggle state into the app preferences and updates the view model's
 * showCartSection flag.
 */
internal class ApplyToggleState(
    val viewModel: LoyaltyCartViewModel,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // The preference is written first, then showCartSection gets the same value, so both stay
        // in step.
        viewModel.appPreference.setLoyaltyCartTooltipShown(booleanValue)
        viewModel.showCartSection.value = booleanValue
    }
}
