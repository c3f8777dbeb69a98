package com.fendavel.shop.feature.home.view.activity

import app.navigation2.NavigationHost
import app.home.listeners.OpenCartHandler

/**
 * Opens cart page when cart bottom bar is clicked
 */
class OpenCartRequestHandler(
    private val activity: DynamicChannelActivity
) : () -> Unit {
    /**
     * koinLazy is resolved on the first invoke, not when the handler is built.
     */
    override fun invoke() {
        activity.portalNavigator.navigate(
            NavigationHost::class,
            OpenCartHandler(activity)
        )
    }
}
