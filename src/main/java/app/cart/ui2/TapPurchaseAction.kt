/*
 * Returns the purchase tap handler. It always records the tap as a checkout step. Then, only when
 * G1 returns true for the selected payment channel code, it sends a begin-checkout event with
 * options and items for the active cart.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartTapEvent
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

fun TapPurchaseAction(
    tracker: CartAnalyticsViewModel,
    paymentViewModel: CartViewModel,
    cartViewModel: SuperCartViewModel,
    paymentChannelState: State<PaymentChannelDataModel>,
    isSuperState: MutableState<Boolean>,
) = {
    tracker.addCheckoutStep(CartTapEvent.TAP_PURCHASE_BUTTON)
    if (bb0.p_2.G1(paymentChannelState.getPaymentChannel().getPaymentChannelCode())) {
        val deliveryType = if (isSuperState.value) {
            "super"
        } else {
            // A pickup area id of 15 or less counts as instant and anything above counts as
            // express, so 15 gives "instant" and 16 gives "express".
            if (paymentViewModel.getPickupAreaId() <= 15) "instant" else "express"
        }
        // The step is the index of the last recorded step, which includes the tap just added, so
        // three recorded steps give 2.
        val step = tracker.checkoutSteps.size - 1
        val cartItems = if (isSuperState.value) {
            cartViewModel.buildGa4Items()
        } else {
            paymentViewModel.buildAnalyticsItems()
        }

        tracker.trackBeginCheckout(
            *tracker.buildCheckoutOptions(
                deliveryType = deliveryType,
                step = step,
                paymentChannelDataModel = paymentChannelState.getPaymentChannel()
            ),
            optionValue = "click purchase - before select payment method",
            cartItems = cartItems,
        )
    }
}
