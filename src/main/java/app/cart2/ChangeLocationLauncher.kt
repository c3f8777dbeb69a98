/*
 * Opens the customer address screen for the given settings source and marks the launch intent with
 * the cart change-location entry point.
 */
package app.cart2

import android.content.Context
import customer.address.AddressSettingsSource

class ChangeLocationLauncher(private val context: Context) : (AddressSettingsSource) -> Unit {
    override fun invoke(source: AddressSettingsSource) {
        context.startActivity(
            source.router().customerAddressIntent(context).apply {
                putExtra("entryPoint", "CHANGE_LOCATION_CART")
            }
        )
    }
}
