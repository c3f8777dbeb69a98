/*
 * When invoked, asks the PortalNavigator to open the AddressSettingsSource destination through an
 * OpenIntentHandler built on the stored context.
 */
package app.home

import android.content.Context
import customer.address.AddressSettingsSource
import portal.PortalNavigator

class NavigateToFirstDestination(
    private val context: Context,
    private val navigator: PortalNavigator,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(AddressSettingsSource::class, OpenIntentHandler(context))
    }
}
