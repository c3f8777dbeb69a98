/*
 * Opens the location screen for an address. The source's router builds the intent, which is tagged
 * with an entry point before the activity starts it.
 */
package app.addressedit

import android.content.Intent
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.editaddress.EditAddressActivity
import customer.address.AddressSettingsSource

class EditAddressLauncher(
    private val activity: EditAddressActivity,
    private val model: CustomerAddressDataModel
) : (AddressSettingsSource) -> Unit {
    /**
     * Each call starts another activity.
     */
    override fun invoke(it: AddressSettingsSource) {
        val intent = it.router().locationIntent(activity, model)
        intent.putExtra("entryPoint", "SET_ADDRESS_EDIT_ADDRESS")
        activity.startActivity(intent)
    }
}
