/*
 * Opens the orders tab by asking the host's nav controller for an intent to TabDestination.ORDERS
 * and starting it from the stored context.
 */
package app.cart.ui2

import android.content.Context
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

class OrdersNavigationHandler(
    private val context: Context,
) : (NavigationHost) -> Unit {

    override fun invoke(navigationHost: NavigationHost) {
        val navController = navigationHost.navController
        navController.createIntent(
            context = context,
            tab = TabDestination.ORDERS
        ).let { ordersIntent ->
            context.startActivity(ordersIntent)
        }
    }
}
