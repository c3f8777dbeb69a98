/*
 * Opens the cart by handing the activity's navigator a cart intent built from the wishlist
 * activity, aimed at the navigation host.
 */
package com.fendavel.shop.feature.product.wishlist.view

import app.navigation2.NavigationHost
import routes.CartIntent

class CartEventHandler(private val activity: WishlistActivity) : () -> Unit {
    override operator fun invoke() {
        activity.portalNavigator.navigate(
            NavigationHost::class,
            CartIntent(activity)
        )
    }
}
