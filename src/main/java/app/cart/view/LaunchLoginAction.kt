/*
 * Marks the address popup as confirmed, then navigates to the address settings screen with a
 * ChangeLocationLauncher built on the given context.
 */
package app.cart.view

import android.content.Context
import cart.CartViewModel
import customer.address.AddressSettingsSource
import portal.PortalNavigator

class LaunchLoginAction(
    private val viewModel: CartViewModel,
    private val context: Context,
    private val navigator: PortalNavigator,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.preference.setConfirmedAddressPopup(true)
        navigator.navigate(
            source = AddressSettingsSource::class,
            transmitter = ChangeLocationLauncher(context),
        )
    }
}
