/*
 * Collects checkout inputs from the cart view model when invoked as a no-argument callback and
 * passes them to navigateToOrderSummary. The inputs are the payment channel, the cart count, the
 * delivery service id, the product ids and the delivery fee. The call also sets the reformed-cart
 * flag and the SUPER_V2 trigger point.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import d.j_2
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator
import util.orZero
import androidx.compose.runtime.State

class CheckoutLaunchLambda(
    val viewModel: SuperCartViewModel,
    val context: Context,
    val launcher: j_2<Intent, ActivityResult>,
    val sink: PortalNavigator,
    val paymentChannel: State<PaymentChannelDataModel?>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // getPaymentChannel receives the State object, not a value captured when the lambda was
        // built, so it can read the current selection at invoke time.
        val paymentChannel = getPaymentChannel(paymentChannel)
        val totalCartAmount = viewModel.cartCount.value.orZero()
        val deliveryServiceId = viewModel.deliveryServiceId
        // A missing cart state, cart data or cart list gives an empty list rather than a failure,
        // and each product id passes through orZero.
        val allProductIds =
            viewModel.superCartStateLive.value?.superCartData?.carts?.map { it.productId.orZero() }
                ?: listOf()
        val cartIds =
            viewModel.superCartStateLive.value?.superCartData?.pwpCarts?.map { it.productId.orZero() }
                ?: listOf()
        // Pwp cart ids come first, followed by the regular cart ids.
        val finalIds = cartIds + allProductIds
        // The cast is to a nullable SelectedDeliveryModel, so having no selected delivery gives a
        // null fee, which orZero then handles.
        val selectedDelivery =
            (viewModel.selectedDelivery.value as SelectedDeliveryModel?)?.selectedDelivery?.deliveryFeeFinal
        val selectedDeliveryAmount = selectedDelivery.orZero()
        navigateToOrderSummary(
            context = context,
            launcher = launcher,
            sink = sink,
            fromReformedCartFlag = true,
            selectedPaymentChannel = paymentChannel,
            totalCartAmount = totalCartAmount,
            deliveryServiceId = deliveryServiceId,
            selectedDelivery = selectedDeliveryAmount,
            triggerPoint = "SUPER_V2",
            orders = finalIds
        )
    }
}
