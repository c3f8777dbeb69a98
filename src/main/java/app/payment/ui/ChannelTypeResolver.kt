/*
 * Once checkout navigation resolves, launches the payment web screen through the status activity's
 * result launcher, choosing a channel type from the order's payment data.
 */
package app.payment.ui

import checkout.CheckoutResult
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity

class ChannelTypeResolver(
    private val paymentData: PaymentStatusDataModel,
    private val activity: PaymentStatusActivity,
    private val requestCode: Int,
    private val returnUrl: String
) : (CheckoutResult) -> Unit {
    override fun invoke(result: CheckoutResult) {
        val str = paymentData.paymentChannel
        // Matching on paymentChannel is exact and case-sensitive, so a lowercase code skips every
        // named branch.
        activity.resultLauncher.launch(result.paymentNavigation().paymentWebIntent(activity, requestCode, returnUrl, when (str) {
            "ID_OVO" -> PaymentChannelType.OVO
            "ID_SHOPEEPAY" -> PaymentChannelType.ShopeePay
            "ID_DANA" -> PaymentChannelType.Dana
            "ID_LINKAJA" -> PaymentChannelType.LinkAja
            "GOPAY" -> PaymentChannelType.GoPay
            "GOPAY_LATER" -> PaymentChannelType.GoPayLater
            else -> if (paymentData.paymentMethod == "CC") {
                // Reached only when paymentChannel matches none of the six strings above and
                // paymentMethod is exactly "CC".
                PaymentChannelType.MidTrans
            } else {
                // Any other combination, e.g. channel "X" with method "VA", ends as Undefined.
                PaymentChannelType.Undefined
            }
        }))
    }
}
