package app.cart.ui5

import android.content.Context
import android.content.Intent
import customer.address.AddressSettingsSource
import serviceapi.CartItemContext

/* The intents the home container asks of the search and address hubs, in the form it asks them. */

/** The search page opened from the home, for the home's location. */
internal fun CartItemContext.createIntent(context: Context, locationId: Int): Intent =
    createService().searchProductIntent(context, locationId, "HOME")

/** The address list; [addressId] is the address the customer has selected, when signed in. */
internal fun AddressSettingsSource.createIntent(context: Context, addressId: Int? = null): Intent =
    router().customerAddressIntent(context).apply {
        if (addressId != null) putExtra("address_id", addressId)
    }
