package app.payment

import java.util.HashMap

/**
 * Analytics callbacks of the balance and the checkout steps.
 */
interface MidtransCallback {
    fun onStatusChanged(status: Int)
    fun onResult(balance: Int, checkoutStep: Int, checkoutOption: String, items: Array<HashMap<String, Any>>)
}
