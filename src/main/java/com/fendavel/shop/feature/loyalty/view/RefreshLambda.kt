/*
 * Reloads loyalty data through the view model and ignores its Int argument.
 */
package com.fendavel.shop.feature.loyalty.view

class RefreshLambda(private val activity: LoyaltyActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(activity) { loyaltyViewModel.loadLoyaltyData() }
    }
}
