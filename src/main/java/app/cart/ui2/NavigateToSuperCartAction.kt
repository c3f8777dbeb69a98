/*
 * Returns an action that records "SUPER" as the order type before opening the home tab through the
 * navigation host.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.DeliveryViewModel
import app.navigation2.NavigationHost
import portal.PortalNavigator

fun NavigateToSuperCartAction(
    cartViewModel: DeliveryViewModel,
    navigator: PortalNavigator,
    context: Context,
) = {
    cartViewModel.appPreference.setOrderType("SUPER")
    navigator.navigate(NavigationHost::class, StartActivityAction2(context))
}
