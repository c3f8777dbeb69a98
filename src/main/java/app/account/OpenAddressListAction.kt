/*
 * A no-argument callback that asks the navigator for an AddressSettingsSource and hands it
 * OpenAddressItemAction. AccountScreenContent wires it as onRefresh.
 */
package app.account

import android.content.Context
import customer.address.AddressSettingsSource
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator

class OpenAddressListAction(
    val context: Context,
    val navigator: PortalNavigator,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.navigate<AddressSettingsSource>(OpenAddressItemAction(context))
    }
}
