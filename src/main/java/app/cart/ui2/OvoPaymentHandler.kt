/*
 * Reports an OVO payment success for a checkout result. It takes the result's hub, builds an
 * intent with the request code and a PaymentSuccess for the OVO channel value, and starts it from
 * the stored context.
 */
package app.cart.ui2

import android.content.Context
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult
import checkout.CheckoutResult

class OvoPaymentHandler(
    private val requestCode: Int,
    private val context: Context,
) : (CheckoutResult) -> Unit {

    override fun invoke(paymentResult: CheckoutResult) {
        val paymentHub = paymentResult.getHub()
        val ovoResult = PaymentResult.PaymentSuccess(PaymentChannelType.OVO.value)
        val intent = paymentHub.createIntent(context, requestCode, ovoResult)
        context.startActivity(intent)
    }
}
