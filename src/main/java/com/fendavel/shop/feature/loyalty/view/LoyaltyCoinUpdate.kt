/*
 * Adds delta to the view model's cartItemCount when increase is true and subtracts it otherwise.
 * For example, a count of 5 with delta 2 and increase false becomes 3.
 */
package com.fendavel.shop.feature.loyalty.view

import app.loyalty5.LoyaltyViewModel

internal class LoyaltyCoinUpdate(
    private val loyaltyViewModel: LoyaltyViewModel
) : Function2<Boolean, Int, Unit> {
    override fun invoke(increase: Boolean, delta: Int) {
        val vm = loyaltyViewModel
        val loyaltyQuantity = vm.cartItemCount.value
        // While the count is still null, nothing is written.
        if (loyaltyQuantity != null) {
            if (increase) {
                vm.cartItemCount.value = (loyaltyQuantity) + delta
            } else {
                vm.cartItemCount.value = (loyaltyQuantity) - delta
            }
        }
    }
}
