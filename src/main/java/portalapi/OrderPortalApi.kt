package portalapi

import android.content.Context
import android.content.Intent
import portal.Hub

/** The order feature's hub: the order portal connects it and the order module binds it. */
interface OrderPortalApi : Hub {
    /** The detail page of order [orderId]. */
    fun createIntent(context: Context, orderId: Int): Intent
}
