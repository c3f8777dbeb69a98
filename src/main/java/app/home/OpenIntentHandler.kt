/*
 * Starts the customer address intent that the AddressSettingsSource's router builds with the
 * stored context, once per invoke.
 */
package app.home

import android.content.Context
import customer.address.AddressSettingsSource

class OpenIntentHandler(private val context: Context) : Function1<AddressSettingsSource, Unit> {
    override fun invoke(screen: AddressSettingsSource) {
        context.startActivity(screen.router().customerAddressIntent(context))
    }
}
