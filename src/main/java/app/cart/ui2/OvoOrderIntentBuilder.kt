/*
 * A payment hub callback that builds a GoPay link intent and stores it in the shared Ref holder
 * for the caller to launch. It matches CreateOrderIntentBuilder in every step except the factory
 * method it calls. A null calculation model gives a null total, which is passed through orZero.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlin.jvm.internal.Ref
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import checkout.CheckoutResult
import util.orZero

@Suppress("LongParameterList")
internal class OvoOrderIntentBuilder(
    private val orderIntentHolder: Ref.ObjectRef<Intent>,
    private val orderCalculateModel: OrderCalculateDataModel?,
    private val paymentLabel: String,
    private val checkoutViewModel: CartViewModel,
    private val paymentViewModel: SuperCartViewModel,
    private val useSuperPay: Boolean,
    private val paymentChannel: PaymentChannelDataModel,
    private val context: Context,
) : (CheckoutResult) -> Unit {
    override fun invoke(paymentHub: CheckoutResult) {
        // The request source depends on useSuperPay: SuperCartViewModel.buildOrderRequest when it
        // is set, CartViewModel.buildCreateOrderRequest otherwise. Both get the same label and
        // channel.
        orderIntentHolder.element = paymentHub.intentFactory().linkGoPayIntent(
            context = context,
            totalPayment = orderCalculateModel?.totalPayment.orZero(),
            paymentChannelModel = paymentChannel,
            createOrderRequest = if (useSuperPay) {
                paymentViewModel.buildOrderRequest(paymentLabel, paymentChannel)
            } else {
                checkoutViewModel.buildCreateOrderRequest(paymentLabel, paymentChannel)
            },
        )
    }
}
