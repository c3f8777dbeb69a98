/*
 * Cart button handler for the product list screen that wraps the activity in a
 * ProductListCartNavigator and routes to NavigationHost through its navigator.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.ProductListCartNavigator
import app.navigation2.NavigationHost

internal class ProductListCartClick(
    private val productListActivity: ProductListActivity
) : Function0<Unit> {
    override fun invoke() {
        val vm = productListActivity
        val cartAction = ProductListCartNavigator(vm)
        vm.coreLazy.value.navigate(NavigationHost::class, cartAction)
    }
}
