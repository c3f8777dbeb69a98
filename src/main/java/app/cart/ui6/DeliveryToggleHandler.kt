/*
 * Records a toggle in two places, in this order: the loyalty-component preference, then the view
 * model's isVirtualHubEnabled value.
 */
package app.cart.ui6

import app.cart.presentation.LoyaltyCartViewModel

internal class DeliveryToggleHandler constructor(private val viewModel: LoyaltyCartViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.appPreference.setShowLoyaltyComponentInCart(isChecked)
        viewModel.isVirtualHubEnabled.value = isChecked
    }

}
