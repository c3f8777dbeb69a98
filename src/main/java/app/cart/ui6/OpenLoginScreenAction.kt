/*
 * Records the address popup as confirmed in preferences, then navigates to the address settings
 * destination through the portal navigator, with a ChangeLocationLauncher built from the context.
 */
package app.cart.ui6

import android.content.Context
import app.cart.presentation.SuperCartViewModel
import customer.address.AddressSettingsSource
import portal.PortalNavigator

class OpenLoginScreenAction(
    private val handler: SuperCartViewModel,
    private val context: Context,
    private val navigator: PortalNavigator
) : Function0<Unit> {
    override fun invoke() {
        handler.appPreference.setConfirmedAddressPopup(true)
        navigator.navigate(
            AddressSettingsSource::class,
            ChangeLocationLauncher(context)
        )
    }
}
