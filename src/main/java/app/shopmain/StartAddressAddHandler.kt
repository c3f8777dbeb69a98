/*
 * Opens the place-search intent from the AddressSettingsSource router, with an entryPoint extra
 * set to INITIAL_ADDRESS_ADD.
 */
package app.shopmain

import customer.address.AddressSettingsSource
import com.fendavel.shop.view.activity.ShopMainActivity

internal class StartAddressAddHandler(private val activity: ShopMainActivity) :
    (AddressSettingsSource) -> Unit {
    override fun invoke(source: AddressSettingsSource) {
        activity.startActivity(source.router().searchPlaceIntent(activity).also {
            it.putExtra(
                "entryPoint",
                "INITIAL_ADDRESS_ADD"
            )
        })
    }
}
