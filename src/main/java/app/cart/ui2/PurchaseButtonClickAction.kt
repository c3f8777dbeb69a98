/*
 * Marks a purchase as in progress, then records the purchase-button tap as a checkout step in
 * analytics.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartTapEvent

class PurchaseButtonClickAction(
    private val analytics: CartAnalyticsViewModel,
    private val purchaseInProgress: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        purchaseInProgress.value = true
        analytics.addCheckoutStep(CartTapEvent.TAP_PURCHASE_BUTTON)
    }
}
