/*
 * On each invoke, calls the portal navigator with the RouteProvider class and an
 * OpenDeepLinkFunction bound to the stored Context.
 */
package app.cart.ui6

import android.content.Context
import intent.launch.RouteProvider
import portal.PortalNavigator

internal class DeliveryPickerOpener constructor(private val context: Context, private val navigator: PortalNavigator) : () -> Unit {
    override fun invoke() {
        val screenProviders = RouteProvider::class
        val context = context
        navigator.navigate(screenProviders, OpenDeepLinkFunction(context))
    }

}
