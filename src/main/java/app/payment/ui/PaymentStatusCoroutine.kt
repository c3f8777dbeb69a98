/*
 * Suspending step that asks the status activity's hub to navigate for CheckoutResult. It hands the
 * hub a ChannelTypeResolver, which receives that result and launches the payment web screen.
 */
package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity

class PaymentStatusCoroutine(
    private val activity: PaymentStatusActivity,
    private val paymentData: PaymentStatusDataModel,
    private val requestCode: Int,
    private val returnUrl: String
) {
    suspend operator fun invoke() {
        activity.hub.navigate(CheckoutResult::class, ChannelTypeResolver(paymentData, activity, requestCode, returnUrl))
    }
}
