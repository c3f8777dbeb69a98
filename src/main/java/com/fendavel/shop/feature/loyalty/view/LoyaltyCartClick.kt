/*
 * Cart button handler for the loyalty screen that wraps the activity in a CartNavigationHandler
 * and routes to NavigationHost through the activity's lazily held navigator.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.CartNavigationHandler
import app.navigation2.NavigationHost

internal class LoyaltyCartClick(
    private val loyaltyActivity: LoyaltyActivity
) : Function0<Unit> {
    override fun invoke() {
        val vm = loyaltyActivity
        val cartAction = CartNavigationHandler(vm)
        vm.coreLazy.value.navigate(NavigationHost::class, cartAction)
    }
}
