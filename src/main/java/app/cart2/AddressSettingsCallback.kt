package app.cart2

import android.content.Context
import customer.address.AddressSettingsSource

/** Opens the customer's address list, where the gift's receiver address is changed. */
class AddressSettingsCallback(private val context: Context) : (AddressSettingsSource) -> Unit {
    override fun invoke(source: AddressSettingsSource) = context.startActivity(source.router().customerAddressIntent(context))
}
