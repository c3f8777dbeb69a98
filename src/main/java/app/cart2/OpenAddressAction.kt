/*
 * Opens the address settings destination through the navigator, passing a ChangeLocationLauncher
 * built from the captured context.
 */
package app.cart2

import android.content.Context

import customer.address.AddressSettingsSource
import portal.PortalNavigator

class OpenAddressAction(
        private val context: Context,
        private val navigator: PortalNavigator
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            AddressSettingsSource::class,
            ChangeLocationLauncher(context)
        )
    }
}
