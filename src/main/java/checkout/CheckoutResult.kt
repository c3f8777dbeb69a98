package checkout

import android.content.Context
import android.content.Intent
import portal.Hub

/**
 * The payment feature's hub: the payment portal connects it and the payment module binds it. The
 * home's balance tile opens its page.
 */
interface CheckoutResult : Hub {
    fun createIntent(context: Context): Intent

    /** The payment screens that other features open with their own input (a driver tip...). */
    fun paymentNavigation(): PaymentNavigation
}
