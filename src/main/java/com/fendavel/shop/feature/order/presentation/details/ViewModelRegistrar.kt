/*
 * Asks the activity's navigator to go to NavigationHost, passing an OpenOrdersAction built from
 * that same activity.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.navigation2.NavigationHost
import app.order.detail.OpenOrdersAction

class ViewModelRegistrar(
    private val activity: OrderDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.navigator.navigate(NavigationHost::class, OpenOrdersAction(activity))
    }
}
