/*
 * Acts as a no-argument callback that, each time it runs, gathers the instant cart's current
 * delivery address, pickup area, product ids, payment channel and selected delivery fee. It then
 * hands them to navigateToOrderSummary with the card flow switched off and the order type fixed as
 * INSTANT. Values are read when the callback runs, not when it is built, so later changes to the
 * view model or the payment state are picked up.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import cart.CartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator
import util.ValueUtils

internal class InstantOrderAction(
    private val instantViewModel: CartViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val errorReporter: PortalNavigator,
    private val paymentChannelState: State<PaymentChannelDataModel?>
) : () -> Unit {
    override fun invoke() {
        val paymentChannelDataModel = getPaymentChannel(paymentChannelState)
        val deliveryAddressId = ValueUtils.orZero(instantViewModel.deliveryAddressId)
        val pickupAreaId = instantViewModel.pickupAreaId
        // The cast requires the runtime list to be an ArrayList; any other List implementation
        // makes it throw ClassCastException.
        val allProductIds = instantViewModel.allProductIds as ArrayList<Int>
        val instantSelectedDelivery = instantViewModel.selectedDeliveryData.value?.selectedDelivery
        val suggestedInstantPrice = ValueUtils.orZero(instantSelectedDelivery?.deliveryFeeFinal)
        
        navigateToOrderSummary(
            context = context,
            launcher = launcher,
            errorReporter = errorReporter,
            isCardFlow = false,
            paymentChannel = paymentChannelDataModel,
            deliveryAddressId = deliveryAddressId,
            pickupAreaId = pickupAreaId,
            suggestedInstantPrice = suggestedInstantPrice,
            orderType = "INSTANT",
            productIds = allProductIds
        )
    }
}
