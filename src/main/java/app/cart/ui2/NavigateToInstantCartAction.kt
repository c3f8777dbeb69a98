/*
 * Returns an action that stores "INSTANT" as the order type and then opens the home tab through
 * the navigation host.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.DeliveryViewModel
import app.navigation2.NavigationHost
import portal.PortalNavigator

fun NavigateToInstantCartAction(
    cartViewModel: DeliveryViewModel,
    navigator: PortalNavigator,
    context: Context,
) = {
    cartViewModel.appPreference.setOrderType("INSTANT")
    navigator.navigate(NavigationHost::class, StartActivityAction2(context))
}
