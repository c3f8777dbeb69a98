/*
 * Opens the address settings screen from the cart. It tags the intent with an entryPoint extra of
 * CHANGE_LOCATION_CART before starting it with the held context.
 */
package app.cart.view

import android.content.Context
import customer.address.AddressSettingsSource

class ChangeLocationLauncher(
    private val context: Context,
) : (AddressSettingsSource) -> Unit {
    override fun invoke(cartSource: AddressSettingsSource) {
        cartSource
            .settings()
            .createIntent(context)
            .apply {
                putExtra("entryPoint", "CHANGE_LOCATION_CART")
            }.also { context.startActivity(it) }
    }
}
