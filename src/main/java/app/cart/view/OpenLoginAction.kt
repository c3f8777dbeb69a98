/*
 * Navigates to the address settings screen through a ChangeLocationLauncher made from the context.
 * Unlike LaunchLoginAction, it leaves the popup preference alone.
 */
package app.cart.view

import android.content.Context
import customer.address.AddressSettingsSource
import portal.PortalNavigator

class OpenLoginAction(
    private val context: Context,
    private val navigator: PortalNavigator,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            source = AddressSettingsSource::class,
            transmitter = ChangeLocationLauncher(context),
        )
    }
}
