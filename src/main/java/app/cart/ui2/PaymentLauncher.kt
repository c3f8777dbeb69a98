/*
 * Opens the instant order summary for a delivery order. It gathers the selected payment channel,
 * delivery address, pickup area, product ids and final delivery fee from the cart view model.
 * These values go to navigateToOrderSummary together with the payment result launcher. Every
 * invoke reads them anew.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import cart.CartViewModel
import portal.PortalNavigator
import util.ValueUtils
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

class PaymentLauncher(
    val cartViewModel: CartViewModel,
    val context: Context,
    val paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val eventBus: PortalNavigator,
    val paymentChannelState: State<PaymentChannelDataModel>,
) : Function0<Unit> {
    override fun invoke() {
        val channel = paymentChannelState.value
        val deliveryAddress = ValueUtils.intOrZero(cartViewModel.deliveryAddressId)
        val pickupAreaId = cartViewModel.pickupAreaId
        val productIds = cartViewModel.allProductIds
        // The nullable cast lets null through but throws if the value is of another type. A
        // missing delivery, or a missing selected delivery, leaves the fee null.
        val deliveryData = cartViewModel.selectedDeliveryData.value as SelectedDeliveryModel?
        val fee = deliveryData?.selectedDelivery?.deliveryFeeFinal
        val feeInt = ValueUtils.intOrZero(fee)

        // isPickUpOrder is fixed to false and orderSummaryType to "INSTANT". allProductIds must be
        // an ArrayList at runtime, or the cast throws.
        navigateToOrderSummary(
            context = context,
            paymentLauncher = paymentLauncher,
            eventBus = eventBus,
            isPickUpOrder = false,
            selectedChannel = channel,
            deliveryAddressId = deliveryAddress,
            pickUpAreaId = pickupAreaId,
            deliveryCost = feeInt,
            orderSummaryType = "INSTANT",
            productIdList = productIds as ArrayList<Int>
        )
    }
}
