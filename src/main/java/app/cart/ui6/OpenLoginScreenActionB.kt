/*
 * Navigates to the address settings destination with a ChangeLocationLauncher, as
 * OpenLoginScreenAction does, but leaves the confirmed address popup preference untouched.
 */
package app.cart.ui6

import android.content.Context
import customer.address.AddressSettingsSource
import portal.PortalNavigator

class OpenLoginScreenActionB(
    private val context: Context,
    private val navigator: PortalNavigator
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            AddressSettingsSource::class,
            ChangeLocationLauncher(context = context)
        )
    }
}
