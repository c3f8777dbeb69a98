/*
 * Launches place search for adding an address: the settings source's router builds the intent,
 * which is flagged to hide address history and to name the add-address entry point before it
 * starts.
 */
package app.address2

import customer.address.AddressSettingsSource
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity

class OpenAddAddressHandler(
    private val activity: CustomerAddressActivity
) : (AddressSettingsSource) -> Unit {
    override fun invoke(settingsSource: AddressSettingsSource) {
        val settings = settingsSource.router()
        val intent = settings.searchPlaceIntent(activity)
        intent.putExtra("hideAddressHistory", true)
        intent.putExtra("entryPoint", "SET_ADDRESS_ADD_ADDRESS")
        activity.startActivity(intent)
    }
}
