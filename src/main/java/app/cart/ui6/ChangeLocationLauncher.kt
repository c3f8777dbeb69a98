/*
 * Opens the customer address screen from the intent built by the source's router, adding an
 * entryPoint extra of CHANGE_LOCATION_CART before starting it.
 */
package app.cart.ui6

import android.content.Context
import customer.address.AddressSettingsSource

class ChangeLocationLauncher(
    private val context: Context,
) : (AddressSettingsSource) -> Unit {
    override fun invoke(settingsSource: AddressSettingsSource) {
        val intent = settingsSource.router().customerAddressIntent(context)
        intent.putExtra("entryPoint", "CHANGE_LOCATION_CART")
        context.startActivity(intent)
    }
}
