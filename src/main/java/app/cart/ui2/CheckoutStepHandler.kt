/*
 * Builds the callback that runs when a checkout step is tapped: it records the step, then sends a
 * begin-checkout analytics event tagged with the given action string. The state values are read
 * each time the callback runs, not when it is created.
 */
package app.cart.ui2

import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartTapEvent
import cart.CartViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

@Suppress("FunctionName")
internal fun CheckoutStepHandler(
    cartViewModel: CartAnalyticsViewModel,
    checkoutViewModel: CartViewModel,
    useSuperPay: MutableState<Boolean>,
    selectedPaymentChannel: State<PaymentChannelDataModel>,
): (CartTapEvent, String) -> Unit {
    return { checkoutStep, action ->
        cartViewModel.addCheckoutStep(checkoutStep)
        // This runs after addCheckoutStep, so the step index passed below is the list size minus
        // one (three entries give 2). The returned parameter array is spread into the vararg.
        cartViewModel.trackBeginCheckout(
            *cartViewModel.buildCheckoutParams(
                if (useSuperPay.value) {
                    "super"
                } else {
                    // The delivery type prefers super pay. Otherwise a pickupAreaId of 15 or less
                    // gives "instant" and 16 or more gives "express".
                    if (checkoutViewModel.pickupAreaId <= 15) {
                        "instant"
                    } else {
                        "express"
                    }
                },
                cartViewModel.checkoutStepList.size - 1,
                selectedPaymentChannel.value,
            ),
            action = action,
            items = checkoutViewModel.buildAnalyticsItems(),
        )
    }
}
