/*
 * Starts the customer-address screen from the AddressSettingsSource's router.
 * OpenAddressListAction hands it to the navigator, and its body matches OpenAddressEditAction.
 */
package app.account

import android.content.Context
import customer.address.AddressSettingsSource
import kotlin.jvm.internal.Lambda

class OpenAddressItemAction(val context: Context) : Lambda<Unit>(1), Function1<AddressSettingsSource, Unit> {
    override fun invoke(source: AddressSettingsSource) {
        context.startActivity(source.router().customerAddressIntent(context))
    }
}
