/*
 * Reloads all loyalty data through the view model when invoked.
 */
package com.fendavel.shop.feature.loyalty.view

class RefreshAction(private val activity: LoyaltyActivity) : () -> Unit {
    override fun invoke() {
        with(activity) { loyaltyViewModel.loadLoyaltyData() }
    }
}
